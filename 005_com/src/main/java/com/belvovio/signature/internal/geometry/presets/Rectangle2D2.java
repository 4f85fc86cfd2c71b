package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.common.support.geometry.model.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.common.support.ms.System.MathUtils;
import com.belvovio.signature.internal.core.common.support.ms.System.ObjectHelper;

/**
 * A rectangle stored by its four edges. The corners are kept as given, with no ordering check.
 */
public class Rectangle2D2 extends ArrayEnumeratorBase {
    private double left;
    private double right;
    private double top;
    private double bottom;

    /**
     * All four edges are zero until set through copyInto.
     */
    public Rectangle2D2()
    {}

    /**
     * X of the left side
     */
    public double getLeft() {
        return this.left;
    }

    /**
     * Y of the top side
     */
    public double getTop() {
        return this.top;
    }

    /**
     * X of the right side
     */
    public double getRight() {
        return this.right;
    }

    /**
     * Y of the bottom side
     */
    public double getBottom() {
        return this.bottom;
    }

    /**
     * left top corner point
     */
    public PointD topLeft() {
        return new PointD(this.left, this.top);
    }

    /**
     * right bottom point corner
     */
    public PointD bottomRight() {
        return new PointD(this.right, this.bottom);
    }

    /**
     * Width of rectangle
     */
    public double width() {
        // The result is never negative, even when right is less than left.
        return MathUtils.abs(this.right - this.left);
    }

    /**
     * Height of rectangle
     */
    public double height() {
        return MathUtils.abs(this.bottom - this.top);
    }

    /**
     * center point
     */
    public PointD center() {
        // Half the absolute extent is added to left and top. This gives the midpoint only when
        // right >= left and bottom >= top.
        return new PointD(this.left + MathUtils.abs(this.right - this.left) / 2.0, this.top
                                                                                  + MathUtils.abs(this.bottom
                                                                                                  - this.top) / 2.0);
    }

    /**
     * @param left
     *            left
     * @param top
     *            top
     * @param right
     *            right
     * @param bottom
     *            bottom
     */
    public Rectangle2D2(double left, double top, double right, double bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * Creates a rectangle from two corners.
     * 
     * @param topLeft
     *            top corner point
     * @param bottomRight
     *            bottom corner point
     */
    public Rectangle2D2(PointD topLeft, PointD bottomRight) {
        // Each corner is read once; the point objects are not kept.
        this(topLeft.getXCoord(), topLeft.getYCoord(), bottomRight.getXCoord(), bottomRight.getYCoord());
    }

    /**
     * Scales the corners' distances from the given center.
     * 
     * @param center
     *            point of center
     * @param offset
     *            factor applied to the corners' distances from the center
     * @return the scaled rectangle
     */
    public Rectangle2D2 inset(PointD center, double offset) {
        // Each corner becomes a vector from the centre, which is scaled by offset. For center (0,
        // 0), a rectangle of (-10, -10, 10, 10) and offset 0.5, the result is (-5, -5, 5, 5).
        // Offset 1 keeps the bounds, and offset 0 collapses them onto the center.
        Vector2 topLeftInset = PointD.difference(this.topLeft(), center).copy();
        Vector2 bottomRightInset = PointD.difference(this.bottomRight(), center).copy();
        return new Rectangle2D2(Vector2.add(center, Vector2.multiply(topLeftInset, offset)).copy(),
                                       Vector2.add(center, Vector2.multiply(bottomRightInset, offset)).copy());
    }

    /**
     * Copies the bounds of this rectangle into the given one
     * 
     * @param dest
     *            destination of copying
     */
    public void copyInto(Rectangle2D2 dest) {
        // All four edges of dest are overwritten. dest must not be null.
        dest.left = this.left;
        dest.right = this.right;
        dest.top = this.top;
        dest.bottom = this.bottom;
    }

    public Rectangle2D2 copy() {
        Rectangle2D2 val = new Rectangle2D2();
        this.copyInto(val);
        return val;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsBounds(Rectangle2D2 rc) {
        // Comparison is exact on doubles, so NaN edges are never equal and 0.0 equals -0.0.
        return ((rc.left == this.left) && (rc.right == this.right) && (rc.top == this.top)
                && (rc.bottom == this.bottom));
    }

    /**
     * @param obj
     *            object
     * @return true if obj is a rectangle with the same bounds
     */
    @Override
    public boolean equals(Object obj) {
        // A null argument returns false.
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        // Subclass instances pass this check, so equality depends only on the four edges.
        if (!(obj instanceof Rectangle2D2)) {
            return false;
        }

        return equalsBounds((Rectangle2D2) obj);
    }

    /**
     * This returns the same copy as clone and copy.
     */
    @Override
    public Object Clone() {
        return copy();
    }
}
