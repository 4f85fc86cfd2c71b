/*
 * Holds a mutable integer rectangle backed by a java.awt.Rectangle, with value equality on all
 * four fields and copying through copyTo. Left and top are aliases of x and y. Static factories
 * build one from a RectangleF by truncation or by MathHelper.round, or wrap an existing Rectangle.
 * The Rectangle given to the constructor, or returned by getNativeObject and toRectangle, is the
 * same object this IntRect reads and writes.
 */
package com.belvovio.signature.internal.c.a.ms.a.drawing;

import com.belvovio.signature.internal.libs.runtime.ms.lang.ValueType;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;

import java.awt.Rectangle;

public class IntRect extends ValueType {
    /**
     * A (0, 0, 0, 0) rectangle used by the no-argument constructor and by copy, which fills it
     * through copyTo.
     */
    private Rectangle bounds = new Rectangle();
    public static IntRect empty = new IntRect();

    public IntRect() {
    }

    /**
     * Keeps the given Rectangle without copying, so later changes to it show through this IntRect.
     */
    public IntRect(Rectangle bounds) {
        this.bounds = bounds;
    }

    public Rectangle getNativeObject() {
        return this.bounds;
    }

    public static IntRect fromRectFRounded(RectangleF rect) {
        int x = (int) MathHelper.round(rect.getX());
        int y = (int) MathHelper.round(rect.getY());
        int width = (int) MathHelper.round(rect.getWidth());
        int height = (int) MathHelper.round(rect.getHeight());

        return new IntRect(x, y, width, height);
    }

    public static IntRect fromRectFTruncated(RectangleF rect) {
        // Each cast truncates toward zero: (1.9, -0.5, 10.99, 3.2) becomes (1, 0, 10, 3).
        int x = (int) rect.getX();
        int y = (int) rect.getY();
        int width = (int) rect.getWidth();
        int height = (int) rect.getHeight();
        return new IntRect(x, y, width, height);
    }

    public IntRect(int x, int y, int width, int height) {
        this.bounds = new Rectangle(x, y, width, height);
    }

    public int getHeight() {
        return this.bounds.height;
    }

    public void setHeight(int value) {
        this.bounds.height = value;
    }

    public int getLeft() {
        return this.getX();
    }

    public int getTop() {
        return this.getY();
    }

    public int getWidth() {
        return this.bounds.width;
    }

    public void setWidth(int value) {
        this.bounds.width = value;
    }

    public int getX() {
        return this.bounds.x;
    }

    public void setX(int value) {
        this.bounds.x = value;
    }

    public int getY() {
        return this.bounds.y;
    }

    public void setY(int value) {
        this.bounds.y = value;
    }

    @Override
    public int hashCode() {
        // Addition binds tighter than XOR, so this is (height + width) ^ (x + y): x=1, y=2,
        // width=10, height=20 gives 30 ^ 3 = 29.
        return this.getHeight() + this.getWidth() ^ this.getX() + this.getY();
    }

    @Override
    public String toString() {
        return Strings.format("{{X={0},Y={1},Width={2},Height={3}}}", this.getX(), this.getY(), this.getWidth(), this.getHeight());
    }

    public void copyTo(IntRect value) {
        value.setX(this.getX());
        value.setY(this.getY());
        value.setWidth(this.getWidth());
        value.setHeight(this.getHeight());
    }

    public IntRect copy() {
        IntRect result = new IntRect();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * All four fields must match, so rectangles of equal size at different positions compare
     * unequal.
     */
    private boolean sameBounds(IntRect other) {
        return other.getX() == this.getX() && other.getY() == this.getY()
                && other.getWidth() == this.getWidth() && other.getHeight() == this.getHeight();
    }

    @Override
    public boolean equals(Object other) {
        assert other != null;

        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }
        if (!(other instanceof IntRect)) {
            return false;
        }
        return this.sameBounds((IntRect) other);
    }

    /**
     * Null gives a new empty rectangle rather than null, unlike toRectangle, which maps null to
     * null.
     */
    public static IntRect fromRectangle(Rectangle rectangle) {
        if (rectangle == null)
            return new IntRect();
        return new IntRect(rectangle);
    }

    public static Rectangle toRectangle(IntRect intRect) {
        return intRect == null ? null : intRect.bounds;
    }

    @Override
    public Object Clone() {
        return this.copy();
    }
}
