/*
 * Integer rectangle backed by a java.awt.Rectangle. It mirrors FloatRectangle's edge getters,
 * inflate, intersection and copy operations, and adds round and truncate conversions from
 * FloatRectangle. A rectangle built from a Rectangle, and the Rectangle returned by toRectangle,
 * are shared with the caller, so edits on either side show on the other.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.common.port.runtime.impl.collections.ArrayEnumeratorBase;
import com.belvovio.signature.internal.common.port.runtime.ms.System.MathUtils;
import com.belvovio.signature.internal.common.port.runtime.ms.System.ObjectHelper;
import com.belvovio.signature.internal.common.port.runtime.ms.System.StringUtils;

import java.awt.Rectangle;

public class IntRectangle extends ArrayEnumeratorBase {
	private Rectangle bounds = new Rectangle();
	/**
	 * Shared mutable instance.
	 */
	public static IntRectangle EMPTY = new IntRectangle();

	public IntRectangle() {
	}

	/**
	 * Keeps the given Rectangle itself rather than copying it.
	 */
	public IntRectangle(Rectangle bounds) {
		this.bounds = bounds;
	}

    /**
     * Converts edges to a size, so (1, 2, 4, 6) becomes x 1, y 2, width 3, height 4.
     */
    public static IntRectangle fromLTRB(int left, int top, int right, int bottom) {
        return new IntRectangle(left, top, right - left, bottom - top);
    }

    public void inflate(int width, int height) {
        inflate(new Size(width, height));
    }

    /**
     * Moves x and y out by the given amounts and grows each size by twice that amount: (5, 5, 2,
     * 2) inflated by (1, 1) gives (4, 4, 4, 4).
     */
    public void inflate(Size size) {
        this.bounds.x -= size.getWidth();
        this.bounds.y -= size.getHeight();
        setWidth(getWidth() + size.getWidth()*2);
        setHeight(getHeight() + size.getHeight()*2);
    }

    /**
     * The overlap test is inclusive, so touching rectangles give a zero-width or zero-height
     * result: (0,0,10,10) and (10,0,5,5) yield (10,0,0,5). A disjoint pair returns a new rectangle
     * with all fields zero.
     */
    public static IntRectangle intersect(IntRectangle a, IntRectangle b) {
        if (!a.intersects(b.copy())) return new IntRectangle();
        return fromLTRB(
                Math.max(a.getLeft(), b.getLeft()),
                Math.max(a.getTop(), b.getTop()),
                Math.min(a.getRight(), b.getRight()),
                Math.min(a.getBottom(), b.getBottom())
        );
    }

    public void intersectWith(IntRectangle other) {
        // Overwrites this rectangle in place. With no overlap it becomes an empty rectangle.
        intersect(this.copy(), other.copy()).copyTo(this);
    }

    /**
     * Rounds each field on its own, so the right edge may not match the rounded float right edge.
     * For example, x 0.6 and width 0.6 give x 1 and width 1, a right edge of 2, while 1.2 alone
     * would round to 1.
     */
    public static IntRectangle round(FloatRectangle rect) {
        int x = (int) MathUtils.roundToEven(rect.getX());
        int y = (int) MathUtils.roundToEven(rect.getY());
        int width = (int) MathUtils.roundToEven(rect.getWidth());
        int height = (int) MathUtils.roundToEven(rect.getHeight());
        return new IntRectangle(x, y, width, height);
    }

    /**
     * The cast drops the fraction toward zero, so 2.9 becomes 2 and -1.7 becomes -1.
     */
    public static IntRectangle truncate(FloatRectangle rect) {
        int x = (int) rect.getX();
        int y = (int) rect.getY();
        int width = (int) rect.getWidth();
        int height = (int) rect.getHeight();
        return new IntRectangle(x, y, width, height);
    }

    public IntRectangle(PointInt location, Size size) {
        this.bounds = new Rectangle(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public IntRectangle(int x, int y, int width, int height) {
        this.bounds = new Rectangle(x, y, width, height);
    }

    public int getBottom() {
        return getY() + getHeight();
    }

    public int getHeight() {
        return bounds.height;
    }

    public void setHeight(int height) {
        this.bounds.height = height;
    }

    /**
     * Only (0, 0, 0, 0) counts as empty. A zero-width rectangle elsewhere, or one with a negative
     * size, does not.
     */
    public boolean isEmpty() {
        return getX() == 0 && getY() == 0 && getWidth() == 0 && getHeight() == 0;
    }

    public int getLeft() {
        return getX();
    }

    public PointInt getLocation() {
        return new PointInt(getX(), getY());
    }

    public int getRight() {
        return getX() + getWidth();
    }

    public Size getSize() {
        return new Size(getWidth(), getHeight());
    }

    public void setSize(Size size) {
        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }

    public int getTop() {
        return getY();
    }

    public int getWidth() {
        return bounds.width;
    }

    public void setWidth(int width) {
        this.bounds.width = width;
    }

    public int getX() {
        return bounds.x;
    }

    public void setX(int x) {
        this.bounds.x = x;
    }

    public int getY() {
        return bounds.y;
    }

    public void setY(int y) {
        this.bounds.y = y;
    }

    /**
     * True when b lies within this rectangle, edges included, since the intersection then equals
     * b. An all-zero b always gives true: a touching test yields (0,0,0,0) and a disjoint one
     * returns all zeros too.
     */
    public boolean equalsIntersection(IntRectangle b) {
        return areEqual(b, intersect(copy(), b.copy()));
    }

    /**
     * Since + binds tighter than ^, this computes (height + width) ^ (x + y); x 1, y 2, width 4,
     * height 3 gives 7 ^ 3 = 4.
     */
    public int hashCode() {
        return getHeight() + getWidth() ^ getX() + getY();
    }

    /**
     * Inclusive on every edge, so shared edges or corners count as overlap.
     */
    private boolean intersects(IntRectangle other) {
        return getLeft() <= other.getRight()
                && getRight() >= other.getLeft()
                && getTop() <= other.getBottom()
                && getBottom() >= other.getTop();
    }

    public String toString() {
        return StringUtils.format("{{X={0},Y={1},Width={2},Height={3}}}",  getX(), getY(), getWidth(), getHeight());
    }

    public void copyTo(IntRectangle target) {
        target.setX(getX());
        target.setY(getY());
        target.setWidth(getWidth());
        target.setHeight(getHeight());
    }



    public IntRectangle copy() {
        IntRectangle result = new IntRectangle();
        copyTo(result);
        return result;
    }

    public Object clone() {
        return copy();
    }

    private boolean sameBounds(IntRectangle other) {
        return other.getX() == getX()
                && other.getY() == getY()
                && other.getWidth() == getWidth()
                && other.getHeight() == getHeight();
    }

    public boolean equals(Object o) {
        // With assertions enabled, a null argument fails here. Otherwise null returns false below.
        assert (o != null);

        if (ObjectHelper.referenceEquals(null, o))
            return false;
        if (ObjectHelper.referenceEquals(this, o))
            return true;
        if (!(o instanceof IntRectangle))
            return false;

        return sameBounds((IntRectangle) o);
    }

    /**
     * Delegates to equals on left, so left must not be null.
     */
    public static boolean areEqual(IntRectangle left, IntRectangle right) {
        return left.equals(right);
    }

    /**
     * Null gives a new all-zero rectangle. Otherwise the Rectangle is wrapped, not copied.
     */
    public static IntRectangle fromRectangle(Rectangle rectangle) {
        if (rectangle == null)
            return new IntRectangle();
        return new IntRectangle(rectangle);
    }

    /**
     * Returns the backing Rectangle itself, so edits to it change rect.
     */
    public static Rectangle toRectangle(IntRectangle rect) {
        if (rect == null)
            return null;
        return rect.bounds;
    }

    /**
     * Overrides the base-class Clone and returns an independent copy, the same as clone().
     */
    @Override
    public Object Clone() {
        return copy();
    }
}
