/*
 * Two-dimensional double vector with length, angle, normalization and perpendicular helpers plus
 * static arithmetic operators, each returning a new instance. The two-argument constructor rejects
 * NaN components, and the operators build their results through it, so a NaN result throws
 * ArgumentOutOfRangeException2. The no-argument constructor and copyTo set fields directly and
 * skip that check.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.DivideByZeroException;
import com.belvovio.signature.internal.chart.layout.core.geometry.base.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.core.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.core.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.core.ms.System.ObjectHelper;

public class Vector2 extends ArrayEnumeratorBase {
    private double x;
    private double y;

    public Vector2() {
    }

    public double x() {
        return x;
    }

    public double y() {
        return y;
    }

    public double length() {
        return MathUtils.sqrt(x * x + y * y);
    }

    public Vector2(double dx, double dy) {
        if (DoubleUtil.isNaN(dx)) {
            throw new ArgumentOutOfRangeException2("dx");
        }

        if (DoubleUtil.isNaN(dy)) {
            throw new ArgumentOutOfRangeException2("dy");
        }

        x = dx;
        y = dy;
    }

    /**
     * Throws DivideByZeroException when either length is below 1e-06; otherwise it takes acos of
     * the cosine rounded to three digits. For (1, 0) and (0, 1) the dot product is 0, so the
     * result is acos(0).
     */
    public double angleTo(Vector2 vector2) {
        if (length() < 1e-06 || vector2.length() < 1e-06)
            throw new DivideByZeroException();

        return MathUtils.acos(MathUtils.roundDigits((x() * vector2.x() + y() * vector2.y()) / (length() * vector2.length()), 3));
    }

    /**
     * For (3, 4) the length is 5 and the result is (0.6, 0.8); a vector shorter than 1e-06 throws
     * instead of dividing.
     */
    public Vector2 normalize() {
        if (length() < 1e-06)
            throw new DivideByZeroException();

        return Vector2.divide(this, length());
    }

    /**
     * Swaps and negates the unit vector's components, turning (0.6, 0.8) into (-0.8, 0.6).
     */
    public Vector2 perpendicular() {
        Vector2 vector2 = normalize().copy();
        return new Vector2(-vector2.y(), vector2.x());
    }

    //operators

    public static Vector2 add(Vector2 vector1, Vector2 vector2) {
        return new Vector2(vector1.x + vector2.x, vector1.y + vector2.y);
    }

    public static PointD add(PointD pointF, Vector2 vector) {
        return new PointD(pointF.getXCoord() + vector.x, pointF.getYCoord() + vector.y);
    }

    public static Vector2 multiply(Vector2 vector, double scalar) {
        return new Vector2(vector.x * scalar, vector.y * scalar);
    }

    /**
     * A zero scalar gives infinite components for a nonzero vector, which pass the NaN check,
     * while a zero component divided by zero gives NaN and throws.
     */
    public static Vector2 divide(Vector2 vector, double scalar) {
        return new Vector2(vector.x / scalar, vector.y / scalar);
    }

    public static Vector2 negate(Vector2 vector) {
        return new Vector2(-vector.x, -vector.y);
    }

    //public methods

    public void copyTo(Vector2 vector) {
        vector.x = x;
        vector.y = y;
    }

    public Vector2 copy() {
        Vector2 out = new Vector2();
        this.copyTo(out);
        return out;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsVector(Vector2 value) {
        // Components are compared with exact ==, so vectors that differ only by rounding are
        // unequal.
        return value.x == x && value.y == y;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof Vector2))
            return false;

        return equalsVector((Vector2) obj);
    }

    /**
     * Clone and clone both return the result of copy.
     */
    @Override
    public Object Clone() {
        return copy();
    }

}
