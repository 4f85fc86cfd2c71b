/*
 * Rotates Point2 values by the angle of a direction vector given as x, y, or by the inverse angle;
 * an identity rotation hands points back unchanged.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.casting.IntBits;
import com.belvovio.signature.internal.barcode.geometry.Point2;

public class Rotation
{
    private boolean identity;
    private float cos;
    private float sin;

    public Rotation(float x, float y, boolean identity)
    {
        this.identity = identity;

        // cos and sin are the unit vector's components: (3, 4) has length 5, giving cos 0.6 and
        // sin 0.8.
        float l = (float)com.belvovio.signature.internal.arrays.MathHelper.sqrt(x * x + y * y);
        cos = x / l;
        sin = y / l;
    }

    public Point2 rotate(Point2 pt)
    {
        // Returns the same Point2 instance, not a new one.
        if (identity) return pt;
        Point2 result = new Point2();
        result.setX(IntBits.cast((float)(cos * pt.getX() - sin * pt.getY()) + 0.5f, 13));
        result.setY(IntBits.cast((float)(sin * pt.getX() + cos * pt.getY()) + 0.5f, 13));
        return result;
    }

    public Point2 rotateInverse(Point2 pt)
    {
        if (identity) return pt;
        Point2 result = new Point2();
        // Uses the transposed matrix, the inverse of the one in rotate.
        result.setX(IntBits.cast((float)(cos * pt.getX() + sin * pt.getY()) + 0.5f, 13));
        result.setY(IntBits.cast((float)(-sin * pt.getX() + cos * pt.getY()) + 0.5f, 13));
        return result;
    }
}
