/*
 * Holds a rectangle as four side coordinates. It converts them to an IntRectangle and supplies
 * equality, hashing and a readable string over the same four fields.
 */
package com.belvovio.signature.internal.imaging.structures;

import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.ported.shared.ms.System.StringUtils;

/**
 * Contains coordinates of rectangle sides.
 */
public class Rectangle2 extends CloneableObject {
    private int left;
    private int top;
    private int right;
    private int bottom;

    /**
     * Sets the left.
     */
    public final void setLeft(int value) {
        this.left = value;
    }

    /**
     * Sets the top.
     */
    public final void setTop(int value) {
        this.top = value;
    }

    /**
     * Sets the right.
     */
    public final void setRight(int value) {
        this.right = value;
    }

    /**
     * Sets the bottom.
     */
    public final void setBottom(int value) {
        this.bottom = value;
    }

    /**
     * Converts this instance to rectangle.
     */
    public final IntRectangle toRectangle() {
        // Passes the sides in left, top, right, bottom order exactly as stored, with no reordering
        // or adjustment.
        return IntRectangle.fromLTRB(left, top, right, bottom);
    }

    protected final boolean isSameAs(Rectangle2 other) {
        // Compares only the four sides; the argument must be non-null since its fields are read
        // directly.
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    /**
     * Returns a string representing the rectangle side coordinates.
     */
    @Override
    public String toString() {
        return StringUtils.format("[Left: {0}, Top: {1}, Right: {2}, Bottom: {3}]", left, top, right, bottom);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Rejects any object whose runtime type is not exactly this one, so subclasses never
        // compare equal.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return isSameAs((Rectangle2) obj);
    }

    @Override
    public int hashCode() {
        // Worked example with left=0, top=0, right=10, bottom=10: 0, then 0*397^0 = 0, then 0^10 =
        // 10, then 10*397 = 3970 and 3970^10 = 3976.
        int result = left;
        result = (result * 397) ^ top;
        result = (result * 397) ^ right;
        result = (result * 397) ^ bottom;
        return result;
    }
}
