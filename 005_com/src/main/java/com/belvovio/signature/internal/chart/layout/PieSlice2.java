/*
 * One pie slice built from a series point, holding start and sweep angles in degrees. It derives
 * the slice geometry from those angles: the outline path, a polygon approximating the arc, points
 * on the bisector and label positions. The constructor moves the circular start angle back 90
 * degrees into the angle space used with GeometryUtils2.polarToPoint. onPending builds the outline
 * path and hands it to the data point, first for the shadowed outline and then for the plain one.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.impl.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

class PieSlice2 extends ChartValueHolder {
    private final SeriesPoint dataPoint;
    private double startAngle;
    private double sweepAngle;
    private boolean exploded;

    /**
     * The radius used throughout is half of getSpan.
     */
    public final double getHalfSpan() {
        return getSpan() / 2F;
    }

    /**
     * The stored start can still be 360 or more when the circular start was 450 or more, hence the
     * modulo here.
     */
    public final double getStartAngle() {
        return (startAngle % 360);
    }

    public final double getSweepAngle() {
        return sweepAngle;
    }

    /**
     * Example: a start of 350 and a sweep of 40 give 370 % 360 = 10.
     */
    public final double getMidAngle() {
        return ((startAngle + sweepAngle / 2) % 360);
    }

    public final int getExplosionPercent() {
        return (dataPoint.getSeriesData() != null) ? dataPoint.getSeriesData().getExplosion() : 0;
    }

    @Override
    public boolean isVisible2() {
        // A slice with a zero value or a zero sweep is hidden.
        return maxLayer() > 0 && sweepAngle > 0;
    }

    public final boolean isExploded() {
        return exploded;
    }

    public final void setExploded(boolean value) {
        exploded = value;
    }

    /**
     * Example: a circular start of 30 becomes -60 and then 300; a circular start of 90 becomes 0.
     */
    public PieSlice2(SeriesPoint dataPoint, double startCircularAngle, double sweepCircularAngle, double radius) {
        super(radius, dataPoint.getYValue());
        this.dataPoint = dataPoint;
        startAngle = startCircularAngle - 90;
        if (startAngle < 0) {
            startAngle += 360;
        }
        sweepAngle = sweepCircularAngle;
    }

    @Override
    protected void onPending() {
        DrawingPath shapePath = buildSlicePath();
        dataPoint.outlineAreaWithShadow(shapePath);
        dataPoint.outlineArea(shapePath);
    }

    protected DrawingPath buildSlicePath() {
        DrawingPath shapePath = new DrawingPath();
        PointF centerPoint = getCenter().copy();
        // A sweep below 360 draws a wedge: a line from the centre to the arc start, the arc inside
        // the bounds, then a line back to the centre. A full sweep draws the whole ellipse.
        if (sweepAngle < 360) {
            PointF arcStart = GeometryUtils2.polarToPoint(startAngle, getHalfSpan(), centerPoint.copy()).copy();
            PointF arcEnd = GeometryUtils2.polarToPoint(startAngle + sweepAngle, getHalfSpan(), centerPoint.copy()).copy();
            shapePath.appendLine(centerPoint.copy(), arcStart.copy());
            shapePath.appendArcInBounds(getBounds().copy(), (float) (startAngle), (float) (sweepAngle));
            shapePath.appendLine(arcEnd.copy(), centerPoint.copy());
        } else {
            shapePath.appendEllipseInBounds(this.getBounds().copy());
        }

        return shapePath;
    }

    /**
     * Without extra radius this returns the origin. Otherwise it pushes the slice out along its
     * mid angle and tests a coarse arc polygon (5-degree steps) against the content rectangle. On
     * overlap it shortens the push to the smaller of the x and y limits from adjustRadius.
     */
    public final PointF moveToEdge(double additionalRadius, BoundingBox contentBounds) {
        if (additionalRadius > 0) {
            PointF slicePos1 = GeometryUtils2.polarToPoint(this.getMidAngle(), additionalRadius, PointF.EMPTY.copy()).copy();

            FloatRectangle sliceBounds = buildArcPath(1, 1, 5).getBounds().copy();
            sliceBounds.offset(slicePos1.getX(), slicePos1.getY());

            // The content rectangle is expressed relative to the content centre, with its size
            // taken from the plot area spans.
            FloatRectangle contentRect = new FloatRectangle(-contentBounds.getCenterX(), -contentBounds.getCenterY(),
                    getPlotArea().getSpan(), getPlotArea().getSpanHeight());

            float xd = 0F;
            float yd = 0F;
            // Single-element arrays serve as out parameters for the overlap deltas.
            float[] xdRef = new float[] { xd };
            float[] ydRef = new float[] { yd };
            boolean someTest = GeometryUtils2.computeOverlapDelta(contentRect.copy(), sliceBounds.copy(), xdRef, ydRef);
            xd = xdRef[0];
            yd = ydRef[0];
            float xd2 = xd;
            float yd2 = yd;

            if (someTest) {
                double maxDist = MathUtils.minDouble(adjustRadius(additionalRadius, slicePos1.getX(), MathUtils.absFloat(xd2)), adjustRadius(additionalRadius, slicePos1.getY(), MathUtils.absFloat(yd2)));
                GeometryUtils2.polarToPoint(this.getMidAngle(), maxDist, PointF.EMPTY.copy()).copyTo(slicePos1);
            }

            return new PointF(slicePos1.getX(), slicePos1.getY());

        }
        return new PointF();
    }

    public final TransformablePolygon getArcPath(double radiusScale, double sweepScale) {
        return buildArcPath(radiusScale, sweepScale, 20);
    }

    /**
     * The centre moves outward along the mid angle by modifiedRadius times (1 - sweepScale), and
     * the radius shrinks by the same amount. Points run centre, arc start, one point per
     * angleStep, arc end, centre. Example: a sweep of 90, a scale of 1 and a step of 20 give
     * intermediates at 20, 40, 60 and 80, so 8 points.
     */
    public final TransformablePolygon buildArcPath(double radiusScale, double sweepScale, int angleStep) {
        double modifiedRadius = getHalfSpan() * radiusScale;
        PointF adjustedCenter = getCenter().copy();
        GeometryUtils2.polarToPoint(getMidAngle(), (modifiedRadius * (1 - sweepScale)), adjustedCenter.copy()).copyTo(adjustedCenter);
        double reducedRadius = modifiedRadius - (modifiedRadius * (1 - sweepScale));

        GenericList<PointF> slicePoints = new GenericList<PointF>();
        slicePoints.addItem(adjustedCenter.copy());

        slicePoints.addItem(GeometryUtils2.polarToPoint(startAngle + sweepAngle * (1 - sweepScale), reducedRadius, adjustedCenter.copy()).copy());

        for (int i = angleStep; i < sweepAngle * sweepScale; i += angleStep) {
            slicePoints.addItem(GeometryUtils2.polarToPoint(startAngle + i, reducedRadius, adjustedCenter.copy()).copy());
        }

        slicePoints.addItem(GeometryUtils2.polarToPoint(startAngle + sweepAngle * sweepScale, reducedRadius, adjustedCenter.copy()).copy());
        slicePoints.addItem(adjustedCenter.copy());

        return new TransformablePolygon(slicePoints.toArray(new PointF[0]));
    }

    public final PointF getPointAt(double radius) {
        return GeometryUtils2.polarToPoint((this.getMidAngle() % 360), radius, getCenter().copy());
    }

    /**
     * Places a label-sized rectangle at the bisector point and clips against it toward the slice
     * centre with LineClipper.
     */
    public final PointF getLabelAnchor(SizeF labelSize, double additionalRadius) {
        PointF p = getPointAt(additionalRadius).copy();
        return DoublePoint.toPointF(LineClipper.clipLineToRect(new RectangleD(DoublePoint.fromPointF(p).copy(), labelSize.getWidth(), labelSize.getHeight()).copy(), DoublePoint.fromPointF(getCenter()).copy()));
    }

    /**
     * Shifts the bisector point by half the label size, with weights that depend on the angle.
     * Example: a mid angle of 30 gives wy 30/45 = 0.667 and wx 1, so the offset is width/2 by
     * height/2 times 0.667.
     */
    public final PointF getOffsetPoint(SizeF dataLabelSize, double dRadius) {
        PointF p = getPointAt(dRadius).copy();
        double wx = 1.0;
        double wy = 1.0;

        // Weights fold the angle into 0 to 180. wy rises from 0 to 1 over 0 to 45 and falls back
        // over 135 to 180. wx dips from 1 to 0 at 90 and back between 67.5 and 112.5. Other ranges
        // keep 1.
        double angleStep = this.getMidAngle() % 180;
        if (angleStep <= 45) {
            wy = angleStep / 45;
        } else if (angleStep >= 67.5 && angleStep <= 90) {
            wx = (90 - angleStep) / 22.5;
        } else if (angleStep > 90 && angleStep <= 112.5) {
            wx = (angleStep - 90) / 22.5;
        } else if (angleStep >= 135) {
            wy = (180 - angleStep) / 45;
        }

        // The left half flips x, and angles above 180 flip y.
        if (getMidAngle() > 90 && getMidAngle() < 270) {
            wx *= -1;
        }

        if (getMidAngle() > 180) {
            wy *= -1;
        }

        double yd = (dataLabelSize.getHeight() / 2.0f) * wy;
        double xd = (dataLabelSize.getWidth() / 2.0f) * wx;
        return (GeometryUtils2.offsetPoint(p.copy(), (float) (xd), (float) (yd)));
    }

    /**
     * Scales the radius by the share of the range left after removing the overlap, capped at the
     * original radius. Example: a radius of 10, a range of 8 and an overlap of 2 give 6 × 10/8 =
     * 7.5.
     */
    private static double adjustRadius(double additionalRadius, double range, double largest) {
        if (largest > 0) {
            double adjustment = MathUtils.abs(range);
            return MathUtils.minDouble(((adjustment - largest) * (additionalRadius / adjustment)), additionalRadius);
        }

        return additionalRadius;
    }
}
