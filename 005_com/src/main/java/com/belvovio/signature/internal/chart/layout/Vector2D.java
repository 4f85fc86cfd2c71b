/*
 * A two-component double vector: length, perpendicular, normalized, scale, divide and add each
 * return a new Vector2D and leave their inputs unchanged, while copyTo overwrites a target in
 * place. Equality compares x and y with ==.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.DivideByZeroException;

class Vector2D extends com.belvovio.signature.internal.chart.layout.impl.types.ArrayEnumeratorBase {
    private double x;
    private double y;

    public Vector2D() {
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }

    public final double length() {
        // Euclidean length; (3, 4) gives 5.
        return com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.sqrt((this.y * this.y) + (this.x * this.x));
    }

    public final Vector2D perpendicular() {
        // Rotates a quarter turn: (1, 0) becomes (0, 1) and (3, 4) becomes (-4, 3).
        return new Vector2D(-this.y,
                this.x);
    }

    public final Vector2D normalized() {
        // Vectors shorter than 0.000001 throw instead of being divided; otherwise (3, 4) becomes
        // (0.6, 0.8).
        if (length() < 0.000001d) {
            throw new DivideByZeroException();
        }
        return divide(this, length());
    }

    public final double dot(Vector2D v) {
        // (1, 2) dot (3, 4) is 3 + 8 = 11; perpendicular vectors give 0.
        return (this.x * v.x) + (this.y * v.y);
    }

    @Override
    public String toString() {
        return com.belvovio.signature.internal.chart.layout.ms.System.StringUtils
                .format("Dx = {0:0.0} Dy = {1:0.0}",
                        this.x, this.y);
    }

    public static Vector2D scale(Vector2D vector, double value) {
        return new Vector2D(vector.x * value,
                vector.y * value);
    }

    public static Vector2D divide(Vector2D vector, double value) {
        // Dividing by zero gives infinite or NaN components rather than an exception; normalized
        // guards against this itself.
        return new Vector2D(vector.x / value,
                vector.y / value);
    }

    public static Vector2D add(Vector2D vector1, Vector2D vector2) {
        return new Vector2D(vector1.x + vector2.x,
                vector1.y + vector2.y);
    }

    public void copyTo(Vector2D target) {
        target.x = this.x;
        target.y = this.y;
    }

    public Vector2D copy() {
        Vector2D dest = new Vector2D();
        copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean isSameVector(Vector2D vector2D) {
        // Exact == on doubles: NaN components never match, and 0.0 matches -0.0.
        return vector2D.x == this.x && vector2D.y == this.y;
    }

    @Override
    public boolean equals(Object obj) {
        if (com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof Vector2D)) {
            return false;
        }
        return isSameVector((Vector2D) obj);
    }

    @Override
    public int hashCode() {
        // Adding 0.0 maps -0.0 to 0.0, matching the == comparison in isSameVector.
        return 31 * Double.valueOf(this.x + 0.0d).hashCode() + Double.valueOf(this.y + 0.0d).hashCode();
    }


    @Override
    public Object Clone() {
        return copy();
    }

    public Vector2D(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
