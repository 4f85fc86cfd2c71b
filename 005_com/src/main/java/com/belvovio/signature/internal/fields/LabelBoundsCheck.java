/*
 * Decides whether a pie slice's label fits wholly inside its slice, and also returns two candidate
 * label positions. The constructor normalizes the slice angles and derives two ellipses: an inner
 * one (the pie shrunk by the label size) and an outer one (the pie grown by the label size and
 * padding). fitsWithin builds that state once and picks an angle near the slice midpoint. It
 * writes the inner and outer ellipse points at that angle into the two LongRef outputs, then tests
 * the label's four placed corners against the sector.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.refs.LongRef;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EllipsePoint;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;

final class LabelBoundsCheck
{
    private LeaderLabel dataPoint;
    private double angleStart;
    private double angleEnd;
    private double angleCenter;
    private EmfPlusPoint innerBounds;
    private EmfPlusPoint outerBounds;
    
    /**
     * A negative sweep is turned into a positive one that starts at its other end, so angleStart
     * to angleEnd always runs with increasing angle. For example, start 90 with sweep -30 becomes
     * start 60 with sweep 30.
     */
    private LabelBoundsCheck(final LeaderLabel dataPoint) {
        this.dataPoint = dataPoint;
        double startAngle = dataPoint.getStartAngle();
        double sweepAngle = dataPoint.getSweepAngle();
        if (sweepAngle < 0.0) {
            startAngle += sweepAngle;
            sweepAngle = Math.abs(sweepAngle);
        }
        this.angleStart = MathHelper.normalizeAngle(startAngle);
        this.angleCenter = dataPoint.getMidAngle();
        this.angleEnd = MathHelper.normalizeAngle(this.angleStart + sweepAngle);
        final EmfPlusPoint labelBounds = this.dataPoint.getLabelBounds();
        final float padding = this.dataPoint.getPadding();
        // The label diagonal plus half the padding. For example, a 30 by 40 label with padding 4
        // gives 50 + 2 = 52.
        final float diagonal = (float)Math.sqrt(labelBounds.getWidth() * labelBounds.getWidth() + labelBounds.getHeight() * labelBounds.getHeight()) + padding / 2.0f;
        final EmfPlusPoint pieBounds = this.dataPoint.getPieBounds();
        // A round pie (width and height within 1 of each other) shrinks by the diagonal on both
        // axes. Otherwise the width shrinks by the diagonal, while the top moves down by label
        // height plus padding and the height shrinks by twice that.
        if (MathHelper.equalsWithin(pieBounds.getWidth(), pieBounds.getHeight(), 1.0)) {
            this.innerBounds = new EmfPlusPoint(pieBounds.getX() + diagonal / 2.0f, pieBounds.getY() + diagonal / 2.0f, pieBounds.getWidth() - diagonal, pieBounds.getHeight() - diagonal);
        }
        else {
            this.innerBounds = new EmfPlusPoint(pieBounds.getX() + diagonal / 2.0f, pieBounds.getY() + (labelBounds.getHeight() + padding), pieBounds.getWidth() - diagonal, pieBounds.getHeight() - (labelBounds.getHeight() + padding) * 2.0f);
        }
        final EmfPlusPoint labelBounds2 = this.dataPoint.getLabelBounds();
        final EmfPlusPoint pieBounds2 = this.dataPoint.getPieBounds();
        // The outer ellipse grows by the label size plus twice the padding, split evenly between
        // both sides. For example, a 30 by 40 label with padding 4 grows the width by 38 and the
        // height by 48, with x moving left by 19.
        final float growX = labelBounds2.getWidth() + this.dataPoint.getPadding() * 2.0f;
        final float growY = labelBounds2.getHeight() + this.dataPoint.getPadding() * 2.0f;
        this.outerBounds = new EmfPlusPoint(pieBounds2.getX() - growX / 2.0f, pieBounds2.getY() - growY / 2.0f, pieBounds2.getWidth() + growX, pieBounds2.getHeight() + growY);
    }
    
    static boolean fitsWithin(final LeaderLabel leaderLabel, final LongRef innerPosition, final LongRef outerPosition) {
        final LabelBoundsCheck labelBoundsCheck = new LabelBoundsCheck(leaderLabel);
        double angleShift;
        // Only round pies get a corrective angle shift. Other pies place the label at the midpoint
        // angle unchanged.
        if (MathHelper.equalsWithin(labelBoundsCheck.dataPoint.getPieBounds().getWidth(), labelBoundsCheck.dataPoint.getPieBounds().getHeight(), 1.0)) {
            final long position = pointOnEllipse(labelBoundsCheck.innerBounds, labelBoundsCheck.angleCenter);
            final EmfPlusPoint bounds = transformedBounds(labelBoundsCheck.dataPoint, position);
            // angles of the four corners of the label as seen from the pie center
            final double[] cornerAngles = {
                ArcRenderer.angleOf(Metrics.toPoint(bounds.getLeft(), bounds.getTop()), labelBoundsCheck.dataPoint.getCenter()),
                ArcRenderer.angleOf(Metrics.toPoint(bounds.getLeft(), bounds.getBottom()), labelBoundsCheck.dataPoint.getCenter()),
                ArcRenderer.angleOf(Metrics.toPoint(bounds.getRight(), bounds.getTop()), labelBoundsCheck.dataPoint.getCenter()),
                ArcRenderer.angleOf(Metrics.toPoint(bounds.getRight(), bounds.getBottom()), labelBoundsCheck.dataPoint.getCenter()) };
            double minDelta = Double.MAX_VALUE;
            // Starts at the most negative double so that the first corner always sets it.
            double maxDelta = -1.7976931348623157E308;
            // minDelta is the smallest signed offset of any corner from the start angle, and
            // maxDelta is the largest from the end angle. Their mean is subtracted from the
            // midpoint angle below to rotate the label position.
            for (int i = 0; i < 4; ++i) {
                minDelta = Math.min(minDelta, angleDelta(labelBoundsCheck.angleStart, cornerAngles[i]));
                maxDelta = Math.max(maxDelta, angleDelta(labelBoundsCheck.angleEnd, cornerAngles[i]));
            }
            angleShift = (maxDelta + minDelta) / 2.0;
        }
        else {
            angleShift = 0.0;
        }
        // Both outputs are written before the fit test, so callers receive positions even when the
        // result is false.
        innerPosition.set(pointOnEllipse(labelBoundsCheck.innerBounds, labelBoundsCheck.angleCenter - angleShift));
        outerPosition.set(pointOnEllipse(labelBoundsCheck.outerBounds, labelBoundsCheck.angleCenter - angleShift));
        final LeaderLabel dataPoint = labelBoundsCheck.dataPoint;
        final EmfPlusPoint placedBounds = transformedBounds(dataPoint, innerPosition.get());
        final long center = dataPoint.getCenter();
        final double startAngle = dataPoint.getStartAngle();
        final double sweepAngle = dataPoint.getSweepAngle();
        final float radiusX = dataPoint.getRadiusX();
        final float radiusY = dataPoint.getRadiusY();
        final long[] corners = Adapters.toPoints(placedBounds);
        // All four corners must pass the sector test for a true result. The && chain stops at the
        // first corner that fails.
        return ArcRenderer.isInsideSectorWithInner(corners[0], center, startAngle, sweepAngle, radiusX, radiusY, 0.0f, 0.0f)
                && ArcRenderer.isInsideSectorWithInner(corners[1], center, startAngle, sweepAngle, radiusX, radiusY, 0.0f, 0.0f)
                && ArcRenderer.isInsideSectorWithInner(corners[2], center, startAngle, sweepAngle, radiusX, radiusY, 0.0f, 0.0f)
                && ArcRenderer.isInsideSectorWithInner(corners[3], center, startAngle, sweepAngle, radiusX, radiusY, 0.0f, 0.0f);
    }
    
    private static EmfPlusPoint transformedBounds(final LeaderLabel leaderLabel, final long position) {
        // Maps the label's untransformed bounds through the label transform for the given
        // position, which gives the label rectangle as placed there.
        final Matrix transform = leaderLabel.createTransform(position, 0);
        return transform.transformRect(leaderLabel.getLabelBounds());
    }
    
    /**
     * Returns the shorter signed turn from one angle to the other: positive forward, negative
     * backward, and positive on a tie. For example, from 350 to 10 the forward turn is 20 and the
     * backward turn is 340, giving 20; from 10 to 350 gives -20.
     */
    private static double angleDelta(final double from, final double to) {
        final double normalizeAngle = MathHelper.normalizeAngle(from);
        final double normalizeAngle2 = MathHelper.normalizeAngle(to);
        final double forwardDelta = MathHelper.normalizeAngle(normalizeAngle2 - normalizeAngle);
        final double backwardDelta = MathHelper.normalizeAngle(normalizeAngle - normalizeAngle2);
        if (forwardDelta > backwardDelta) {
            return -backwardDelta;
        }
        return forwardDelta;
    }
    
    /**
     * Returns the point that EllipsePoint computes at this angle for the ellipse described by
     * bounds, encoded as a long.
     */
    private static long pointOnEllipse(final EmfPlusPoint bounds, final double angle) {
        final EllipsePoint ellipsePoint = new EllipsePoint(bounds, 0.0, angle);
        return ellipsePoint.getPoint();
    }
}
