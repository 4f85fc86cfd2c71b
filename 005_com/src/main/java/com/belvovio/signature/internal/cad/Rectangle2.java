package com.belvovio.signature.internal.cad;

import com.belvovio.signature.internal.external.imaging.cad.internal.core.MathUtils;
import com.belvovio.signature.internal.external.imaging.cad.internal.core.Strings;
import com.belvovio.signature.internal.external.imaging.cad.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.external.imaging.cad.internal.runtime.CloneableObject;
import com.belvovio.signature.internal.external.imaging.cad.internal.runtime.NumberConverter;

/**
 * Represents the coordinates of a rectangular region.
 */
public class Rectangle2 extends CloneableObject {
    /**
     * Shared all-zero instance. It is only ever handed out as a copy, so callers mutating their
     * rectangle can never change it.
     */
    private static final Rectangle2 empty = new Rectangle2();
    private int left;
    private int top;
    private int width;
    private int height;

    public Rectangle2() {
    }

    /**
     * Initializes a new instance of the {@link Rectangle2} class.
     *
     * @param x      The x-coordinate.
     * @param y      The y-coordinate.
     * @param width  The width.
     * @param height The height.
     */
    public Rectangle2(int x, int y, int width, int height) {
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
    }

    public Rectangle2(Point2 location, Size size) {
        this.left = location.getX();
        this.top = location.getY();
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    /**
     * Gets a new empty Rectangle2.
     */
    public static Rectangle2 newEmpty() {
        // Copying matters because setX, setY and offset mutate the instance.
        return empty.copy();
    }

    /**
     * Returns the location (upper-left corner) of this Rectangle2.
     */
    public Point2 toPoint() {
        return new Point2(getX(), getY());
    }

    /**
     * Gets or sets the x-coordinate of the Rectangle2.
     */
    public int getX() {
        return left;
    }

    public void setX(int value) {
        this.left = value;
    }

    /**
     * Gets or sets the y-coordinate of the Rectangle2.
     */
    public int getY() {
        return top;
    }

    public void setY(int value) {
        this.top = value;
    }

    /**
     * Gets the width.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Gets the height.
     */
    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    /**
     * The right edge is exclusive and equals x + width. For example, x=10 and width=5 give 15, a
     * column that contains() rejects.
     */
    public int getRight() {
        return getX() + getWidth();
    }

    public int getBottom() {
        return getY() + getHeight();
    }

    /**
     * Performs an intersection of two rectangular regions.
     *
     * @param a - region.
     * @param b - region.
     * @return the intersection, or an empty rectangle if the regions do not intersect.
     */
    public static Rectangle2 intersect(Rectangle2 a, Rectangle2 b) {
        // On each axis the overlap runs from the larger start to the smaller end. For example,
        // (0,0,10,10) and (5,5,10,10) give (5,5,5,5).
        int l = MathUtils.max(a.getX(), b.getX());
        int r = MathUtils.min(a.getX() + a.getWidth(), b.getX() + b.getWidth());
        int t = MathUtils.max(a.getY(), b.getY());
        int ob = MathUtils.min(a.getY() + a.getHeight(), b.getY() + b.getHeight());

        // Touching edges (r == l) still pass. They yield a zero-width rectangle at (l,t), not the
        // empty one at (0,0).
        if ((r >= l) && (ob >= t)) {
            return new Rectangle2(l, t, r - l, ob - t);
        }

        // Disjoint regions get a fresh copy at (0,0) with zero size.
        return empty.copy();
    }

    /**
     * Determines whether two rectangles have the same location and size.
     */
    public static boolean isEqual(Rectangle2 a, Rectangle2 b) {
        // Both arguments are dereferenced, so neither may be null.
        return (a.getX() == b.getX()) &&
                (a.getY() == b.getY()) &&
                (a.getWidth() == b.getWidth()) &&
                (a.getHeight() == b.getHeight());
    }

    /**
     * Determines whether two rectangles differ in location or size.
     */
    public static boolean isNotEqual(Rectangle2 a, Rectangle2 b) {
        return !isEqual(a, b);
    }

    /**
     * Creates a {@link Rectangle2} from the coordinates of its edges.
     *
     * @param left  The x-coordinate of the upper-left corner of the rectangle.
     * @param top   The y-coordinate of the upper-left corner of the rectangle.
     * @param right The x-coordinate of the lower-right corner of the rectangle.
     * @param bonom The y-coordinate of the lower-right corner of the rectangle.
     */
    public static Rectangle2 fromLTRB(int left, int top, int right, int bonom) {
        // No normalisation is done. A right edge smaller than the left one gives a negative width.
        return new Rectangle2(left, top, right - left, bonom - top);
    }

    /**
     * Determines if the specified point is contained within the rectangular region defined by this {@link Rectangle2}.
     *
     * @param x The x-coordinate of the point.
     * @param y The y-coordinate of the point.
     */
    public boolean contains(int x, int y) {
        // The intervals are half-open: the left and top edges are inside, the right and bottom
        // edges are not. A zero or negative width or height contains no point.
        return getX() <= x && x < getX() + getWidth() && getY() <= y && y < getY() + getHeight();
    }

    /**
     * Adjusts the location of this rectangle by the specified amount.
     *
     * @param dx The amount to offset the location horizontally.
     * @param dy The amount to offset the location vertically.
     */
    public void offset(int dx, int dy) {
        setX(getX() + dx);
        setY(getY() + dy);
    }

    /**
     * Compares two {@link Rectangle2} structures. The result specifies whether the values of the {@link Rectangle2#getX()}, {@link Rectangle2#getY()}, {@link Rectangle2#getWidth()} and
     * {@link Rectangle2#getHeight()} properties of the two {@link Rectangle2} structures are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Objects that are not Rectangle2 compare unequal.
        if (!NumberConverter.isInstanceOf(obj, Rectangle2.class)) {
            return false;
        }

        Rectangle2 r = (Rectangle2) obj;

        return (r.getX() == getX()) &&
                (r.getY() == getY()) &&
                (r.getWidth() == getWidth()) &&
                (r.getHeight() == getHeight());
    }

    @Override
    public int hashCode() {
        // Y, width and height are rotated by different amounts before the XOR, so equal values in
        // different fields do not cancel out. The result stays consistent with equals.
        return getX() ^
                ((getY() << 13) | (getY() >> 19)) ^
                ((getWidth() << 26) | (getWidth() >> 6)) ^
                ((getHeight() << 7) | (getHeight() >> 25));
    }

    @Override
    public String toString() {
        // The invariant culture keeps the output independent of locale. Doubled braces are
        // literal, giving e.g. {X=1, Y=2, Width=3, Height=4}.
        return Strings.format(CultureInfo.getInvariantCulture(),
                "{{X={0}, Y={1}, Width={2}, Height={3}}}",
                new Object[]{left, top, width, height});
    }

    /**
     * Overwrites all four fields of an existing instance, which must not be null.
     */
    public void copyTo(Rectangle2 dest) {
        dest.height = this.height;
        dest.width = this.width;
        dest.left = this.left;
        dest.top = this.top;
    }

    public Rectangle2 copy() {
        Rectangle2 copy = new Rectangle2();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object obj) {
        // Throws ClassCastException when obj is not a Rectangle2.
        copyTo((Rectangle2) obj);
    }
}
