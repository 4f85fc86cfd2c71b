/*
 * Holds a pair of double coordinates and offers float PointF conversion, subtraction into a
 * Vector2D, copying, and exact value equality. Outside code cannot change the coordinates, but
 * copyTo overwrites another point's fields.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.impl.codec.PointF;
import com.belvovio.signature.internal.chart.layout.shapes.impl.support.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

class DoublePoint extends ArrayEnumeratorBase {
    private double pointX;

    public final double getX() {
        return this.pointX;
    }

    private double pointY;

    public final double getY() {
        return this.pointY;
    }

    public DoublePoint(double pX, double pY) {
        this.pointX = pX;
        this.pointY = pY;
    }

    @Override
    public String toString() {
        // Each coordinate is printed with at most one decimal place.
        return StringUtils.format("X = {0:0.#} Y = {1:0.#}", pointX, pointY);
    }

    public static PointF toPointF(DoublePoint v) {
        // Narrowing to float can lose precision for large or finely fractional values.
        return new PointF((float) v.pointX, (float) v.pointY);
    }

    public static DoublePoint fromPointF(PointF v) {
        return new DoublePoint(v.getX(), v.getY());
    }

    public static Vector2D subtract(DoublePoint a, DoublePoint b) {
        // Gives a minus b component by component, so (5, 3) minus (2, 1) is (3, 2).
        return new Vector2D(a.getX() - b.getX(), a.getY() - b.getY());
    }

    public void copyTo(DoublePoint p) {
        // Overwrites both fields of the target in place.
        p.pointX = this.pointX;
        p.pointY = this.pointY;
    }

    public DoublePoint copy() {
        // clone and Clone both delegate here, so each returns a new point with the same
        // coordinates.
        DoublePoint pt = new DoublePoint();
        copyTo(pt);
        return pt;
    }

    public DoublePoint() {
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsPoint(DoublePoint p) {
        // Exact double comparison. A point holding NaN is not equal to its copy, although equals
        // still returns true for the same reference.
        return p.pointX == this.pointX && p.pointY == this.pointY;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof DoublePoint)) {
            return false;
        }
        return equalsPoint((DoublePoint) obj);
    }

    @Override
    public int hashCode() {
        // Adding 0.0 maps -0.0 to 0.0, which equalsPoint treats as equal.
        return 31 * Double.hashCode(pointX + 0.0) + Double.hashCode(pointY + 0.0);
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
