/*
 * Holds an integer rectangle as x, y, width and height in a java.awt Rectangle, with left, top,
 * right and bottom derived from those four. Static factories build one from edges, or from a
 * RectangleF by rounding or truncating. intersect finds the shared area of two rectangles, and
 * intersectWith and intersects reuse it. Copies flow through copyTo, and equality compares all
 * four fields.
 */
package com.aspose.tasks.private_.drawing2;

import com.aspose.tasks.private_.common.ComponentBase;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.StringHelper;

import java.awt.Rectangle;

public class IntRectangle extends ComponentBase {
    
    private java.awt.Rectangle rectangle = new java.awt.Rectangle();

    public IntRectangle() {
    }

    public static IntRectangle fromLtrb(final int left, final int top, final int right, final int bottom) {
        // Converts edges to a size: fromLtrb(10, 20, 50, 60) gives x 10, y 20, width 40 and height
        // 40.
        return new IntRectangle(left, top, right - left, bottom - top);
    }

    public static IntRectangle intersect(final IntRectangle first, final IntRectangle second) {
        // overlaps uses inclusive comparisons, so rectangles that only touch still pass:
        // (0,0,10,10) and (10,0,5,5) yield a zero-width result at x 10 rather than EMPTY.
        if (!first.overlaps(second.copy())) {
            // Returns the shared EMPTY instance itself, not a new rectangle.
            return IntRectangle.EMPTY;
        }
        return fromLtrb(Math.max(first.getLeft(), second.getLeft()), Math.max(first.getTop(), second.getTop()),
                Math.min(first.getRight(), second.getRight()), Math.min(first.getBottom(), second.getBottom()));
    }

    public void intersectWith(final IntRectangle other) {
        IntRectangle c = IntRectangle.intersect(this.copy(), other.copy());
        // Writes the intersection back into this rectangle, so a disjoint other leaves it at 0, 0,
        // 0, 0.
        c.copyTo(this);
    }

    public static IntRectangle fromFloatRectangle(final RectangleF rect) {
        // Each component is rounded on its own with ties to even, so 2.5 becomes 2 and 3.5 becomes
        // 4; right and bottom are not rounded separately.
        final int x = (int) MathHelper.roundHalfEven(rect.getX());
        final int y = (int) MathHelper.roundHalfEven(rect.getY());
        final int width = (int) MathHelper.roundHalfEven(rect.getWidth());
        final int height = (int) MathHelper.roundHalfEven(rect.getHeight());

        return new IntRectangle(x, y, width, height);
    }

    public static IntRectangle fromFloatRectangleTruncated(final RectangleF rect) {
        // The casts truncate toward zero, so -1.7 becomes -1 and 2.9 becomes 2.
        final int x = (int) rect.getX();
        final int y = (int) rect.getY();
        final int width = (int) rect.getWidth();
        final int height = (int) rect.getHeight();

        return new IntRectangle(x, y, width, height);
    }

    public IntRectangle(int x, int y, int width, int height) {
        super();
        this.rectangle = new Rectangle(x, y, width, height);
    }

    public int getBottom() {
        return this.getY() + this.getHeight();
    }

    public int getHeight() {
        return rectangle.height;
    }

    public void setHeight(int value) {
        rectangle.height = value;
    }

    public boolean isEmpty() {
        // Empty means all four fields are zero, so a zero-size rectangle at (5, 5) is not empty.
        return this.getX() == 0 && this.getY() == 0 && this.getWidth() == 0 && this.getHeight() == 0;
    }

    public int getLeft() {
        return this.getX();
    }

    public int getRight() {
        return this.getX() + this.getWidth();
    }

    public int getTop() {
        return this.getY();
    }

    public int getWidth() {
        return (int) rectangle.width;
    }

    public void setWidth(int value) {
        rectangle.width = value;
    }

    public int getX() {
        return (int) rectangle.x;
    }

    public void setX(int value) {
        rectangle.x = value;
    }

    public int getY() {
        return (int) rectangle.y;
    }

    public void setY(int value) {
        rectangle.y = value;
    }

    // True when the given rectangle lies entirely within this one.
    public boolean intersects(final IntRectangle rect) {
        // This holds when clipping rect to this rectangle leaves rect unchanged. With this at
        // (0,0,10,10), rect (2,2,3,3) gives true, while rect (5,5,10,10) clips to (5,5,5,5) and
        // gives false.
        return IntRectangle.areEqual(rect, IntRectangle.intersect(this.copy(), rect.copy()));
    }

    @Override
    public int hashCode() {
        // Operator precedence makes this (height + width) ^ (x + y).
        return getHeight() + getWidth() ^ getX() + getY();
    }

    private boolean overlaps(IntRectangle rect) {
        return this.getLeft() <= rect.getRight() && this.getRight() >= rect.getLeft()
                && this.getTop() <= rect.getBottom() && this.getBottom() >= rect.getTop();
    }

    @Override
    public String toString() {
        return StringHelper.format("{{X={0},Y={1},Width={2},Height={3}}}", new Object[]{this.getX(), this.getY(),
                this.getWidth(), this.getHeight()});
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

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean isSameRectangle(IntRectangle rect) {
        return rect.getX() == this.getX() && rect.getY() == this.getY() && rect.getWidth() == this.getWidth()
                && rect.getHeight() == this.getHeight();
    }

    @Override
    public boolean equals(Object second) {
        assert second != null;
        if (ObjectHelper.referenceEquals(null, second)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, second)) {
            return true;
        }

        if (!(second instanceof IntRectangle)) {
            return false;
        }

        return isSameRectangle((IntRectangle) second);
    }

    public static boolean areEqual(IntRectangle left, IntRectangle right) {
        return left.equals(right);
    }

    public static IntRectangle EMPTY = new IntRectangle();

    public static java.awt.Rectangle toAwtRectangle(IntRectangle rectangle) {
        if (rectangle == null) {
            return null;
        }
        // Returns the backing Rectangle itself, so changes to it show up in this IntRectangle, and
        // the reverse.
        return rectangle.rectangle;
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
