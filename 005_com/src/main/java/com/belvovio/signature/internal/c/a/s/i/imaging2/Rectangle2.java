/*
 * Integer rectangle stored as left, top, width and height, with right and bottom derived as left +
 * width and top + height. There are two ways to move edges: setLeft, setTop and offsetBy shift the
 * whole rectangle, while setX, setY, setRight and setBottom move one edge and resize so that the
 * opposite edge stays put. Static helpers compute overlaps and build rectangles from edges, and
 * copy and copyTo give independent instances.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.lib.shared.drawing.util.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.lib.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public class Rectangle2 extends ArrayEnumeratorBase {

    /**
     * Shared instance returned by getEmpty and by intersect when there is no overlap; all four of
     * its values are zero.
     */
    private static final Rectangle2 EMPTY = new Rectangle2();
    private int height;
    private int width;
    private int left;
    private int top;

    public Rectangle2() {
    }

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

    public static Rectangle2 getEmpty() {
        return EMPTY;
    }

    /**
     * Builds a new Point2 on each call, so changing the point does not move the rectangle.
     */
    public Point2 getLocation() {
        return new Point2(getLeft(), getTop());
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int value) {
        left = value;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int value) {
        top = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    public int getX() {
        return left;
    }

    /**
     * Moves only the left edge: for (2,0,10,5), setX(5) gives left 5 and width 7, and right stays
     * at 12.
     */
    public void setX(int x) {
        int diff = x - left;
        this.left = x;
        this.width -= diff;
    }

    public int getY() {
        return top;
    }

    /**
     * Works like setX for the top edge: height shrinks by the amount top grows, so bottom is
     * unchanged.
     */
    public void setY(int top) {
        int diff = top - this.top;
        this.top = top;
        this.height -= diff;
    }

    public int getRight() {
        return (getLeft() + getWidth());
    }

    /**
     * Moves the right edge by resizing width; left stays fixed.
     */
    public void setRight(int right) {
        int diff = right - getRight();
        this.width += diff;
    }

    public int getBottom() {
        return (getTop() + getHeight());
    }

    public void setBottom(int bottom) {
        int diff = bottom - getBottom();
        this.height += diff;
    }

    /**
     * Only the all-zero rectangle counts as empty; a zero-size rectangle at (3,4) is not.
     */
    public boolean isEmpty() {
        return height == 0 && width == 0 && left == 0 && top == 0;
    }

    /**
     * Overlap of the two spans. For a = (0,0,10,10) and b = (10,0,5,5), x1 = x2 = 10, so touching
     * edges yield the zero-width rectangle (10,0,0,5) rather than the empty one.
     */
    public static Rectangle2 intersect(Rectangle2 a, Rectangle2 b) {
        int x1 = MathUtils.maxInt(a.getLeft(), b.getLeft());
        int x2 = MathUtils.minInt(a.getLeft() + a.getWidth(), b.getLeft() + b.getWidth());
        int y1 = MathUtils.maxInt(a.getTop(), b.getTop());
        int y2 = MathUtils.minInt(a.getTop() + a.getHeight(), b.getTop() + b.getHeight());

        if (x2 >= x1
                && y2 >= y1) {
            return new Rectangle2(x1, y1, x2 - x1, y2 - y1);
        }
        return getEmpty();
    }

    public static boolean areEqual(Rectangle2 a, Rectangle2 b) {
        return a.getLeft() == b.getLeft()
                && a.getTop() == b.getTop()
                && a.getWidth() == b.getWidth()
                && a.getHeight() == b.getHeight();
    }

    public static Rectangle2 fromLTRB(int left, int top, int right, int bottom) {
        return new Rectangle2(left, top, right - left, bottom - top);
    }

    /**
     * Left and top edges are inside, while right and bottom edges are outside.
     */
    public boolean contains(int x, int y) {
        return this.getLeft() <= x && x < this.getLeft() + this.getWidth() && this.getTop() <= y && y < this.getTop() + this.getHeight();
    }

    /**
     * Uses strict comparisons, so (0,0,10,10) and (10,0,5,5), which only share an edge, do not
     * intersect even though intersect returns a zero-width result for them.
     */
    public boolean intersects(Rectangle2 rect) {
        return rect.getLeft() < this.getLeft() + this.getWidth() && this.getLeft() < rect.getLeft() + rect.getWidth() && (rect.getTop() < this.getTop() + this.getHeight() && this.getTop() < rect.getTop() + rect.getHeight());
    }

    public void offset(Point2 offset) {
        offsetBy(offset.getX(), offset.getY());
    }

    public void offsetBy(int dx, int dy) {
        setLeft(getLeft() + dx);
        setTop(getTop() + dy);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Rectangle2)) {
            return false;
        }
        Rectangle2 rect = ((Rectangle2) (obj)).copy();
        return rect.getLeft() == getLeft() && rect.getTop() == getTop() && rect.getWidth() == getWidth() && rect.getHeight() == getHeight();
    }

    @Override
    public int hashCode() {
        // Mixes the four fields with copies shifted by 13, 26 and 7 bits, so rectangles that are
        // equal under equals hash alike.
        return getLeft() ^ (getTop() << 13 | getTop() >> 19) ^ (getWidth() << 26 | getWidth() >> 6) ^ (getHeight() << 7 | getHeight() >> 25);
    }

    @Override
    public String toString() {
        return StringUtils.format(Culture.getFormatCulture(), "{{X={0}, Y={1}, Width={2}, Height={3}}}", left, top, width, height);
    }

    public void copyTo(Rectangle2 target) {
        target.height = this.height;
        target.width = this.width;
        target.left = this.left;
        target.top = this.top;
    }

    public Rectangle2 copy() {
        Rectangle2 clone = new Rectangle2();
        this.copyTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

}
