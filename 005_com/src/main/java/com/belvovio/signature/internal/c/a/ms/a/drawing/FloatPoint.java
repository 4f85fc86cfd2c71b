/*
 * Holds a mutable single-precision 2D point backed by a java.awt.geom.Point2D.Float, with value
 * equality, copying and conversions to and from IntPoint. Copies go through copyTo, so copy, clone
 * and Clone each return a new point with the same coordinates. Conversions to IntPoint either
 * truncate or round each coordinate.
 */
package com.belvovio.signature.internal.c.a.ms.a.drawing;

import com.belvovio.signature.internal.libs.runtime.ms.lang.ValueType;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.SingleUtils;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.libs.runtime.ms.system.globalization.CultureInfo2;

import java.awt.geom.Point2D;

public class FloatPoint extends ValueType {
    /**
     * Starts at (0, 0) so the no-argument constructor and copy have a point to write into; the
     * two-argument constructor replaces it.
     */
    private Point2D.Float location = new Point2D.Float(0f, 0f);
    public static FloatPoint empty = new FloatPoint();

    public FloatPoint() {
    }

    public FloatPoint(float x, float y) {
        this.location = new Point2D.Float(x, y);
    }

    public float getX() {
        return this.location.x;
    }

    public void setX(float value) {
        this.location.x = value;
    }

    public float getY() {
        return this.location.y;
    }

    public void setY(float value) {
        this.location.y = value;
    }

    @Override
    public int hashCode() {
        // Each coordinate is truncated toward zero before the XOR, so (1.7, 2.2) hashes as 1 ^ 2 =
        // 3, the same as (1.2, 2.9).
        return (int) this.getX() ^ (int) this.getY();
    }

    @Override
    public String toString() {
        return Strings.format("{{X={0}, Y={1}}}",
                SingleUtils.formatSingle(getX(), CultureInfo2.getFloatFormat()),
                SingleUtils.formatSingle(getY(), CultureInfo2.getFloatFormat()));
    }

    public void copyTo(FloatPoint target) {
        target.setX(getX());
        target.setY(getY());
    }

    public FloatPoint copy() {
        FloatPoint result = new FloatPoint();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Exact float comparison: 0.0f == -0.0f, so (0, -0) equals (0, 0), while a NaN coordinate
     * makes a point unequal to its own copy.
     */
    private boolean sameCoordinates(FloatPoint other) {
        return other.getX() == this.getX() && other.getY() == this.getY();
    }

    @Override
    public boolean equals(Object other) {
        assert other != null;

        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }
        if (!(other instanceof FloatPoint)) {
            return false;
        }

        return this.sameCoordinates((FloatPoint) other);
    }

    public IntPoint toIntPoint() {
        // Casting truncates toward zero: (-1.7, 2.9) becomes (-1, 2).
        return new IntPoint((int) this.getX(), (int) this.getY());
    }

    public IntPoint toIntPointRounded() {
        // Math.round rounds halves upward: (-1.7, 2.5) becomes (-2, 3), and -2.5 becomes -2.
        return new IntPoint(java.lang.Math.round(this.getX()), java.lang.Math.round(this.getY()));
    }

    public static FloatPoint fromIntPoint(IntPoint intPoint) {
        return new FloatPoint(intPoint.getX(), intPoint.getY());
    }

    /**
     * A null element fails inside fromIntPoint when its coordinates are read.
     */
    public static FloatPoint[] fromIntPoints(IntPoint[] intPoints) {
        if (intPoints == null)
            return null;
        if (intPoints.length == 0)
            return new FloatPoint[0];

        FloatPoint[] result = new FloatPoint[intPoints.length];
        for (int i = 0; i < intPoints.length; i++)
            result[i] = FloatPoint.fromIntPoint(intPoints[i]);
        return result;
    }

    @Override
    public Object Clone() {
        return this.copy();
    }
}
