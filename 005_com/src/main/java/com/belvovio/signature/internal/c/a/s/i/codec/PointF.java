package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.c.a.s.i.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.types.InstanceFactory;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.awt.geom.Point2D;

/// <summary>
/// Represents an ordered pair of single precision floating point type x and y coordinates that defines a point in a
/// two-dimensional plane.
/// </summary>
public class PointF extends ArrayEnumeratorBase {
    /**
     * Holds the coordinates as floats; toFloatPoint hands out this object itself, so writes
     * through it change the point.
     */
    private Point2D.Float location = new Point2D.Float(0, 0);

    public PointF() {
    }

    /**
     * Compares with float ==, so a NaN coordinate never matches and -0 equals 0; a null argument
     * throws NullPointerException.
     */
    public static boolean areEqual(PointF leftPoint, PointF rightPoint) {
        return leftPoint.getX() == rightPoint.getX() && leftPoint.getY() == rightPoint.getY();
    }

    public static boolean areNotEqual(PointF leftPoint, PointF rightPoint) {
        return leftPoint.getX() != rightPoint.getX() || leftPoint.getY() != rightPoint.getY();
    }

    static {
        TypeHelper.registerFactory(PointF.class, new InstanceFactory() {
            public PointF createPoint() {
                return (new PointF());
            }

            @Override
            public Object create() {
                return createPoint();
            }
        });
    }

    /// <summary>
    /// A point whose coordinates are both zero.
    /// </summary>
    public static PointF Empty = new PointF();

    /// <summary>
    /// Initializes a new instance of the PointF class with the specified coordinates.
    /// </summary>
    /// <param name="x">The horizontal position of the point.</param>
    /// <param name="y">The vertical position of the point.</param>
    public PointF(float x, float y) {
        location = new Point2D.Float(x, y);
    }

    /// <summary>
    /// Gets a value indicating whether this PointF is empty.
    /// </summary>
    public boolean isZero() {
        // True for -0 as well, since -0 == 0 holds for floats.
        return (getX() == 0) && (getY() == 0);
    }

    /// <summary>
    /// Gets or sets the x-coordinate of this PointF.
    /// </summary>
    public float getX() {
        return (float) location.getX();
    }

    public void setX(float value) {
        location.setLocation(value, location.getY());
    }

    /// <summary>
    /// Gets or sets the y-coordinate of this PointF.
    /// </summary>
    public float getY() {
        return (float) location.getY();
    }

    public void setY(float value) {
        location.setLocation(location.getX(), value);
    }

    @Override
    public int hashCode() {
        // Truncates each coordinate before the XOR, so points that differ only in their fractions
        // collide, e.g. (1.5, 2.9) gives 1 ^ 2 = 3; equal points always hash alike.
        return ((int) getX()) ^ ((int) getY());
    }

    @Override
    public String toString() {
        // Numbers use the current culture's format, so the decimal separator depends on the
        // locale.
        return StringUtils.format(
                "{{X={0}, Y={1}}}",
                DoubleUtils.toText(getX(), Culture.current()),
                DoubleUtils.toText(getY(), Culture.current()));
    }

    /**
     * Copies the coordinate values, not the backing Point2D; target must not be null.
     */
    public void copyTo(PointF target) {
        target.setX(this.getX());
        target.setY(this.getY());
    }

    public PointF copy() {
        PointF cpy = new PointF();
        this.copyTo(cpy);
        return cpy;
    }

    @Override
    public java.lang.Object clone() {
        return this.copy();
    }

    private boolean equalsPoint(PointF other) {
        return other.getX() == this.getX() && other.getY() == this.getY();
    }

    @Override
    public boolean equals(Object obj) {
        // With assertions enabled a null argument fails here; otherwise the next check returns
        // false.
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj))
            return false;

        if (ObjectHelper.referenceEquals(this, obj))
            return true;

        if (!(obj instanceof PointF))
            return false;

        return this.equalsPoint((PointF) obj);
    }

    /**
     * Returns the backing Point2D.Float, not a copy; null in gives null out.
     */
    public static Point2D.Float toFloatPoint(PointF wrapped) {
        if (wrapped == null)
            return null;
        else {
            return wrapped.location;
        }
    }

    /**
     * The cast truncates toward zero, e.g. (-1.7, 2.9) becomes (-1, 2).
     */
    public PointInt toPointTruncated() {
        return new PointInt((int) this.getX(), (int) this.getY());
    }

    /**
     * Math.round rounds halves up, e.g. (2.5, -1.5) becomes (3, -1).
     */
    public PointInt toPointRounded() {
        return new PointInt(Math.round(this.getX()), Math.round(this.getY()));
    }

    public static PointF fromPoint(PointInt value) {
        return new PointF(value.getX(), value.getY());
    }

    /**
     * Null gives null and empty gives an empty array; a null element throws NullPointerException
     * in fromPoint.
     */
    public static PointF[] fromPoints(PointInt[] value) {
        if (value == null)
            return null;
        else if (value.length == 0) {
            return new PointF[0];
        } else {
            PointF[] result = new PointF[value.length];
            for (int idx = 0; idx < value.length; idx++) {
                result[idx] = fromPoint(value[idx]);
            }

            return result;
        }
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
