/*
 * Describes an elliptical arc path segment by two radii and start and sweep angles, renders it
 * into an EMF+ figure, and writes it as a DrawingML a:arcTo element. render evaluates each
 * parameter against the rotation in the dimensions, derives the ellipse center back from the
 * current point, adds an ArcGeometry to the figure and widens the bounds in the dimensions. copy
 * duplicates the radii but leaves the angle objects shared.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArcGeometry;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.Rounding;

final class ArcSegment implements PathSegment, Cloneable {
    private ArcRadius horizontalRadius;
    private ArcAngle startAngle;
    private ArcAngle sweepAngle;
    private ArcRadius verticalRadius;



    @Override
    public final PathSegment copy() {
        ArcSegment result = (ArcSegment) this.memberwiseClone();
        if (this.horizontalRadius != null) {
            result.horizontalRadius = this.horizontalRadius.copy();
        }

        if (this.verticalRadius != null) {
            result.verticalRadius = this.verticalRadius.copy();
        }

        return result;
    }

    @Override
    public final void render(Dimensions dimensions, EmfPlusFigure figure) {
        // A radius whose evaluated absolute value is below 1 gives a degenerate arc, so nothing is
        // added to the figure or to the bounds.
        if (!(Math.abs(this.horizontalRadius.evaluate(dimensions.getRotation())) < 1.0D)) {
            if (!(Math.abs(this.verticalRadius.evaluate(dimensions.getRotation())) < 1.0D)) {
                double start = this.startAngle.evaluate(dimensions.getRotation());
                double sweep = this.sweepAngle.evaluate(dimensions.getRotation());
                // The current point comes packed in one long: the low 32 bits hold x as float
                // bits, and the y part is read with Metrics.unpackFloat.
                long center = dimensions.getCenter();
                double horizontal = this.horizontalRadius.evaluate(dimensions.getRotation());
                double vertical = this.verticalRadius.evaluate(dimensions.getRotation());
                // The horizontal radius feeds radiusY and the vertical radius feeds radiusX, and
                // the flag tells computeRadius which axis it is sizing.
                double radiusY = dimensions.computeRadius(this.horizontalRadius, false);
                double radiusX = dimensions.computeRadius(this.verticalRadius, true);
                // atan2 gives the parametric ellipse angle of the start point by scaling sine and
                // cosine with the inverse radii; with start 0 and a positive vertical radius it
                // yields 0.
                double angle = Math.atan2(1.0D / horizontal * Math.sin(start), 1.0D / vertical * Math.cos(start));
                // The center is the current point stepped back along that angle; with angle 0,
                // radiusX 50 and current x 100, centerX is 100 - 50 = 50.
                double centerX = Rounding.round(Float.intBitsToFloat((int) center) - radiusX * Math.cos(angle));
                double centerY = Rounding.round(Metrics.unpackFloat(center) - radiusY * Math.sin(angle));
                // The bounding rectangle starts at the center minus the radii, and its width and
                // height are twice the radii.
                EmfPlusPoint bounds = new EmfPlusPoint((float) (centerX - radiusX), (float) (centerY - radiusY),
                        (float) (radiusX * 2.0D), (float) (radiusY * 2.0D));
                ArcGeometry arc = new ArcGeometry(bounds, MathHelper.toDegrees(start), MathHelper.toDegrees(sweep),
                        vertical, horizontal);
                figure.add(arc);
                dimensions.addBounds(arc.getBounds());
            }
        }
    }

    @Override
    public final void writeTo(WordmlWriter writer) {
        // The array alternates attribute names and their value strings, with hR taken from
        // horizontalRadius and wR from verticalRadius.
        writer.writeElementWithAttributes("a:arcTo", new Object[]{
                "hR", this.horizontalRadius.getString(),
                "wR", this.verticalRadius.getString(),
                "stAng", this.startAngle.getString(),
                "swAng", this.sweepAngle.getString()});
    }

    final void setHorizontalRadius(ArcRadius horizontalRadius) {
        this.horizontalRadius = horizontalRadius;
    }

    final void setVerticalRadius(ArcRadius verticalRadius) {
        this.verticalRadius = verticalRadius;
    }

    final void setStartAngle(ArcAngle startAngle) {
        this.startAngle = startAngle;
    }

    final void setSweepAngle(ArcAngle sweepAngle) {
        this.sweepAngle = sweepAngle;
    }


    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
