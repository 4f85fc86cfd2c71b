/*
 * A mutable integer rectangle whose right and bottom are derived as x plus width and y plus
 * height, with those edges exclusive. setLeft and setTop move one edge while the opposite edge
 * stays fixed, and setRight and setBottom change only the size. Static helpers intersect, compare
 * and build rectangles. Because instances are mutable, copy and copyTo create independent values,
 * and the shared EMPTY instance is only ever handed out as a copy.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.drawing.internal.globalization.InvariantCulture;
import com.belvovio.signature.internal.drawing.internal.lang.BaseObject;
import com.belvovio.signature.internal.drawing.internal.lang.TypeHelper;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.drawing.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.system.ValueType;

@ValueType
public class Rectangle2 extends BaseObject {
    /**
     * An all-zero instance that getEmpty and intersect only return as copies, so callers cannot
     * change the shared value.
     */
    private static final Rectangle2 EMPTY = new Rectangle2();
    private int height;
    private int width;
    private int x;
    private int y;

    public Rectangle2() {
    }

    public Rectangle2(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rectangle2(Point2 location, Size size) {
        this.x = location.getX();
        this.y = location.getY();
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    public static Rectangle2 getEmpty() {
        return EMPTY.copy();
    }

    public Point2 getLocation() {
        return new Point2(this.getX(), this.getY());
    }

    public void setLocation(Point2 value) {
        this.setX(value.getX());
        this.setY(value.getY());
    }

    public Size getSize() {
        return new Size(this.getWidth(), this.getHeight());
    }

    public int getX() {
        return this.x;
    }

    public void setX(int value) {
        this.x = value;
    }

    public int getY() {
        return this.y;
    }

    public void setY(int value) {
        this.y = value;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public int getLeft() {
        return this.x;
    }

    public void setLeft(int value) {
        // Keeps the right edge fixed: with x 2 and width 10 (right 12), setLeft(5) gives a delta
        // of 3, so x becomes 5 and width becomes 7, and right is still 12.
        int delta = value - this.x;
        this.x = value;
        this.width -= delta;
    }

    public int getTop() {
        return this.y;
    }

    public void setTop(int value) {
        // Keeps the bottom edge fixed, the same way setLeft keeps the right edge fixed.
        int delta = value - this.y;
        this.y = value;
        this.height -= delta;
    }

    public int getRight() {
        return this.getX() + this.getWidth();
    }

    public void setRight(int value) {
        // Changes only the width: with x 2 and width 10, setRight(15) adds 3, giving a width of
        // 13.
        int delta = value - this.getRight();
        this.width += delta;
    }

    public int getBottom() {
        return this.getY() + this.getHeight();
    }

    public void setBottom(int value) {
        int delta = value - this.getBottom();
        this.height += delta;
    }

    public boolean isEmpty() {
        // True only when all four fields are zero; a 0 by 0 rectangle at (5,5), or one with zero
        // width but some height, is not empty.
        return this.height == 0 && this.width == 0 && this.x == 0 && this.y == 0;
    }

    public boolean isValid() {
        // Needs a positive size and the right or bottom edge past zero; for example, (-10,-10,5,5)
        // has right and bottom at -5 and is not valid.
        return this.height > 0 && this.width > 0 && (this.x + this.width > 0 || this.y + this.height > 0);
    }

    public static Rectangle2 fromRectangle(RectangleF value) {
        // Each float field is rounded separately, so the width is not derived from a rounded right
        // edge.
        return new Rectangle2(TypeHelper.toInt(MathUtils.round(value.getX())),
                TypeHelper.toInt(MathUtils.round(value.getY())), TypeHelper.toInt(MathUtils.round(value.getWidth())),
                TypeHelper.toInt(MathUtils.round(value.getHeight())));
    }

    public static Rectangle2 intersect(Rectangle2 a, Rectangle2 b) {
        // Edge-touching rectangles overlap by zero and still produce a result: (0,0,5,5) and
        // (5,0,5,5) give (5,0,0,5). Only fully separate ones fall through to an all-zero copy.
        int x1 = MathUtils.max(a.getX(), b.getX());
        int x2 = MathUtils.min(a.getX() + a.getWidth(), b.getX() + b.getWidth());
        int y1 = MathUtils.max(a.getY(), b.getY());
        int y2 = MathUtils.min(a.getY() + a.getHeight(), b.getY() + b.getHeight());

        if (x2 >= x1 && y2 >= y1) {
            return new Rectangle2(x1, y1, x2 - x1, y2 - y1);
        }
        return EMPTY.copy();
    }

    public static boolean areEqual(Rectangle2 left, Rectangle2 right) {
        return left.getX() == right.getX() && left.getY() == right.getY() && left.getWidth() == right.getWidth() && left.getHeight() == right.getHeight();
    }

    public static boolean areNotEqual(Rectangle2 left, Rectangle2 right) {
        return !areEqual(left, right);
    }

    public static Rectangle2 fromLTRB(int left, int top, int right, int bottom) {
        // For example, left 1, top 2, right 4 and bottom 6 give (1,2,3,4).
        return new Rectangle2(left, top, right - left, bottom - top);
    }

    public boolean contains(int x, int y) {
        // Left and top are inclusive and right and bottom are exclusive, so for (0,0,5,5), point
        // (5,0) is outside.
        return this.getX() <= x && x < this.getX() + this.getWidth() && this.getY() <= y && y < this.getY() + this.getHeight();
    }

    public void intersectWith(Rectangle2 rect) {
        // Overwrites this rectangle in place, and it becomes all zero when the two do not overlap.
        Rectangle2 result = Rectangle2.intersect(rect.copy(), this.copy()).copy();
        this.setX(result.getX());
        this.setY(result.getY());
        this.setWidth(result.getWidth());
        this.setHeight(result.getHeight());
    }

    public boolean intersects(Rectangle2 rect) {
        // Uses strict comparisons, so edge-touching rectangles report false here while intersect
        // returns a zero-size rectangle for them.
        return rect.getX() < this.getX() + this.getWidth() &&
                this.getX() < rect.getX() + rect.getWidth() &&
                rect.getY() < this.getY() + this.getHeight() &&
                this.getY() < rect.getY() + rect.getHeight();
    }

    public void offsetBy(Point2 pos) {
        this.offset(pos.getX(), pos.getY());
    }

    public void offset(int x, int y) {
        this.setX(this.getX() + x);
        this.setY(this.getY() + y);
    }

    @Override
    public boolean equals(Object obj) {
        if (!TypeHelper.isInstance(obj, Rectangle2.class)) {
            return false;
        }
        Rectangle2 rect = TypeHelper.cast(obj, Rectangle2.class).copy();
        return rect.getX() == this.getX() && rect.getY() == this.getY() && rect.getWidth() == this.getWidth() && rect.getHeight() == this.getHeight();
    }

    @Override
    public int hashCode() {
        // Shifts y, width and height by different amounts before the XOR, so swapping two fields
        // usually changes the hash.
        return this.getX() ^ (this.getY() << 13 | this.getY() >> 19) ^ (this.getWidth() << 26 | this.getWidth() >> 6) ^ (this.getHeight() << 7 | this.getHeight() >> 25);
    }

    @Override
    public String toString() {
        // Prints the four field values with the invariant culture.
        return StringHelper.format(InvariantCulture.getInvariant(), "{{X={0}, Y={1}, Width={2}, Height={3}}}", TypeHelper.toObject(Integer.valueOf(this.x)), TypeHelper.toObject(Integer.valueOf(this.y)), TypeHelper.toObject(Integer.valueOf(this.width)), TypeHelper.toObject(Integer.valueOf(this.height)));
    }

    /**
     * Copies the fields of this rectangle into the target.
     */
    public void copyTo(Rectangle2 target) {
        target.height = this.height;
        target.width = this.width;
        target.x = this.x;
        target.y = this.y;
    }

    /**
     * Returns a copy of this rectangle.
     */
    public Rectangle2 copy() {
        Rectangle2 clone = new Rectangle2();
        this.copyTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        try {
            // A field-by-field clone through the base class, falling back to copy if cloning is
            // refused.
            return (Rectangle2) super.clone();
        } catch (CloneNotSupportedException e) {
            return copy();
        }
    }

    @Override
    public Object Clone() {
        // Clone and CloneTo delegate to copy and copyTo; CloneTo's argument must be a Rectangle2,
        // or the cast throws ClassCastException.
        return copy();
    }

    @Override
    public void CloneTo(Object clone) {
        copyTo((Rectangle2) clone);
    }
}
