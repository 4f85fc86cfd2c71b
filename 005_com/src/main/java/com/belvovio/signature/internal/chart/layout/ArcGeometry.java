/*
 * Describes a circular arc by its centre, radius, two angles in degrees and a direction flag. An
 * arc is either given these values directly or derived from a rectangle, a signed radius, two
 * spacing lengths and a reference point. No setters exist, so fields change only when copyTo
 * writes into another instance. copy, both clone methods and equals all work over the same six
 * fields.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.common.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

class ArcGeometry extends ArrayEnumeratorBase {
    private double centerX;
    private double centerY;
    private double radius;
    private double startAngle;
    /**
     * The rectangle-based constructor stores the normalized end angle here, not an angular extent.
     * The six-argument constructor stores the argument as given.
     */
    private double sweepAngle;
    private boolean clockwise;

    public final double getCenterX() {
        return centerX;
    }

    public final double getCenterY() {
        return centerY;
    }

    public final double getRadius() {
        return radius;
    }

    public final double getDiameter() {
        return radius * 2;
    }

    public final double getStartAngle() {
        return startAngle;
    }

    public final double getSweepAngle() {
        return sweepAngle;
    }

    public final boolean isClockwise() {
        return clockwise;
    }

    public ArcGeometry() {
    }

    public ArcGeometry(double centerX, double centerY, double radius, double startAngle, double sweepAngle,
                       boolean clockwise) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.clockwise = clockwise;
    }

    /**
     * Places the centre on the line through the rectangle centre along the perpendicular of its
     * direction vector, on the side nearer startPoint. It then trims the two spacing lengths off
     * the ends as angles. The radius sign selects the direction, and vert inverts it at the end.
     */
    public ArcGeometry(double radius, RectangleD rect, double accentSpace, double sideSpace, boolean vert,
                       DoublePoint startPoint) {
        Vector2D normal = rect.getDirectionVector().perpendicular().copy();
        // Raising a short radius to the diagonal keeps sigma from going negative. The replacement
        // is positive, so a short negative radius also loses its clockwise sign.
        if (MathUtils.abs(radius) < rect.getDiagonal()) {
            radius = rect.getDiagonal();
        }

        double halfRadius = MathUtils.abs(radius / 2);
        // Example: radius 10 with diagonal 6 gives halfRadius 5, sigma 25 - 9 = 16 and distance 4.
        // Only half the given radius becomes the arc radius.
        double sigma = MathUtils.pow(halfRadius, 2) - MathUtils.pow(rect.getDiagonal() / 2, 2);
        double distance = MathUtils.sqrt(sigma);
        DoublePoint point2 = new DoublePoint(rect.getCenter().getX() - normal.getX() * distance,
            rect.getCenter().getY() - normal.getY() * distance);
        DoublePoint point3 = new DoublePoint(rect.getCenter().getX() + normal.getX() * distance,
            rect.getCenter().getY() + normal.getY() * distance);
        // On equal distances the strict comparison selects point3.
        DoublePoint point = (Geometry.distance(point2.copy(), startPoint.copy()) <
            Geometry.distance(point3.copy(), startPoint.copy()) ? point2 : point3).copy();
        // A length equal to halfRadius becomes about 57.3 degrees.
        accentSpace = toDegrees(accentSpace, halfRadius);
        sideSpace = toDegrees(sideSpace, halfRadius);
        double angle2 =
            new RectangleD(point.getX(), point.getY(), rect.getLeft(), rect.getTop()).getAngle();
        double angle3 = new RectangleD(point.getX(), point.getY(), rect.getRight(), rect.getBottom())
            .getAngle();
        clockwise = radius < 0.0D;
        double value1;
        double value2;
        if (vert) {
            // angleDifference measures upward from the first angle with wraparound. Both angles
            // pass through ArrayHelper.swapFirst and are read back, so any exchange it makes
            // reaches angle2 and angle3.
            if (angleDifference(angle2, angle3) < 180.0D) {
                Double[] startHolder = {angle2};
                Double[] endHolder = {angle3};
                ArrayHelper.swapFirst(startHolder, endHolder);
                angle2 = startHolder[0];
                angle3 = endHolder[0];
            }

            // Vertical arcs put accentSpace at the start when clockwise and at the end otherwise.
            // The horizontal branch uses the opposite assignment.
            value1 = angle2 + (clockwise ? accentSpace : sideSpace);
            value2 = angle3 + (clockwise ? -sideSpace : -accentSpace);
        } else {
            if (angleDifference(angle2, angle3) > 180.0D) {
                Double[] startHolder = {angle2};
                Double[] endHolder = {angle3};
                ArrayHelper.swapFirst(startHolder, endHolder);
                angle2 = startHolder[0];
                angle3 = endHolder[0];
            }

            value1 = angle2 + (clockwise ? sideSpace : accentSpace);
            value2 = angle3 + (clockwise ? -accentSpace : -sideSpace);
        }

        clockwise = clockwise ^ vert;
        centerX = point.getX();
        centerY = point.getY();
        this.radius = halfRadius;
        startAngle = Geometry.normalizeAngle(value1);
        sweepAngle = Geometry.normalizeAngle(value2);
    }

    /**
     * Returns a new arc with only the radius replaced and leaves this instance unchanged.
     */
    public final ArcGeometry withRadius(double value) {
        return new ArcGeometry(centerX, centerY, value, startAngle, sweepAngle, clockwise);
    }

    public final double arcLengthToAngle(double arcLength) {
        return toDegrees(arcLength, this.radius);
    }

    /**
     * Computes 180 * arc / (pi * radius). A zero radius yields infinity or NaN rather than an
     * exception.
     */
    private static double toDegrees(double arc, double radius) {
        return 180.0D * arc / (Math.PI * radius);
    }

    /**
     * Adds one full turn when value2 is smaller: 350 and 10 give 20, while 10 and 350 give 340.
     */
    private static double angleDifference(double value1, double value2) {
        if (value1 > value2) {
            value2 += 360.0D;
        }

        return value2 - value1;
    }

    public void copyTo(ArcGeometry destination) {
        destination.centerX = centerX;
        destination.centerY = centerY;
        destination.radius = radius;
        destination.startAngle = startAngle;
        destination.sweepAngle = sweepAngle;
        destination.clockwise = clockwise;
    }

    /** Creates a new object that is a copy of the current instance. */
    public ArcGeometry copy() {
        ArcGeometry result = new ArcGeometry();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Plain == on doubles treats 0.0 and -0.0 as equal, and an arc with a NaN field never matches
     * a copy of itself. equals still returns true for the same reference.
     */
    private boolean sameState(ArcGeometry other) {
        return other.centerX == this.centerX && other.centerY == this.centerY && other.radius == this.radius
            && other.startAngle == this.startAngle && other.sweepAngle == this.sweepAngle
            && other.clockwise == this.clockwise;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof ArcGeometry)) {
            return false;
        }
        return sameState((ArcGeometry) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
