/*
 * Mutable float rectangle stored as a corner (x, y) plus width and height, with the right and
 * bottom edges derived by adding the size to the corner. Static helpers build rectangles from two
 * corner points, from edge coordinates or from an integer Rectangle2, and intersect two
 * rectangles. Equality compares all four fields exactly. copy and copyTo back the Empty factory
 * and the Clone and CloneTo methods, so each caller gets its own instance.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.drawing.internal.types.BaseObject;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;

@com.belvovio.signature.internal.drawing.system.SerializableAttribute
public class RectangleF extends BaseObject {
    /**
     * Shared all-zero rectangle. Callers only ever receive copies of it, because the setters would
     * otherwise let one caller change it for everyone.
     */
    private static final RectangleF empty = new RectangleF();
    private float x;
    private float y;
    private float width;

    private float height;

    public RectangleF() {
        this.x = 0;
        this.y = 0;
        this.width = 0;
        this.height = 0;
    }

    public RectangleF(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public RectangleF(PointF location, SizeF size) {
        this.x = location.getX();
        this.y = location.getY();
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    public static RectangleF Empty() {
        return empty.copy();
    }

    public PointF toPoint() {
        return new PointF(getX(), getY());
    }

    public SizeF toSize() {
        return new SizeF(getWidth(), getHeight());
    }

    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        height = value;
    }

    public float getLeft() {
        return getX();
    }

    public float getTop() {
        return getY();
    }

    /**
     * Derived from the corner and the size, so x = 2 and width = 5 give 7; a negative width puts
     * the right edge left of x.
     */
    public float getRight() {
        return getX() + getWidth();
    }

    public float getBottom() {
        return getY() + getHeight();
    }


    /**
     * Sorts each coordinate pair so that corner order does not matter. For example, (5,1) and
     * (2,4) give left 2, top 1, right 5 and bottom 4, which is the rectangle (2,1,3,3).
     */
    public static RectangleF FromPoints(PointF pt1, PointF pt2) {

        float left = MathUtils.min(pt1.getX(), pt2.getX());
        float right = MathUtils.max(pt1.getX(), pt2.getX());
        float top = MathUtils.min(pt1.getY(), pt2.getY());
        float bottom = MathUtils.max(pt1.getY(), pt2.getY());

        return RectangleF.FromLTRB(left, top, right, bottom);
    }

    /**
     * The overlap takes the larger left and top edges and the smaller right and bottom edges. For
     * a = (0,0,4,4) and b = (2,1,5,5), x1 = 2, x2 = 4, y1 = 1 and y2 = 4, giving (2,1,2,3).
     */
    public static RectangleF Intersect(RectangleF a, RectangleF b) {
        float x1 = MathUtils.max(a.getX(), b.getX());
        float x2 = MathUtils.min(a.getX() + a.getWidth(), b.getX() + b.getWidth());
        float y1 = MathUtils.max(a.getY(), b.getY());
        float y2 = MathUtils.min(a.getY() + a.getHeight(), b.getY() + b.getHeight());

        // The >= test means rectangles that only touch give a zero-width or zero-height rectangle
        // at the shared edge. Disjoint rectangles get a zero rectangle at the origin instead.
        if (x2 >= x1 && y2 >= y1) {
            return new RectangleF(x1, y1, x2 - x1, y2 - y1);
        }
        return RectangleF.empty.copy();
    }

    public static boolean AreEqual(RectangleF a, RectangleF b) {
        return (a.getX() == b.getX() && a.getY() == b.getY() && a.getWidth() == b.getWidth() && a.getHeight() == b.getHeight());
    }

    public static RectangleF FromRectangle(Rectangle2 r) {
        return new RectangleF(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * Width and height are plain differences and are not reordered, so right < left gives a
     * negative width.
     */
    public static RectangleF FromLTRB(float left, float top, float right, float bottom) {
        return new RectangleF(left, top, right - left, bottom - top);
    }

    @Override
    public boolean equals(Object obj) {
        // Objects that are not RectangleF are never equal. Fields are compared with float ==, so a
        // NaN field is never equal and 0.0 equals -0.0.
        if (!TypeHelper.isInstance(obj, RectangleF.class)) {
            return false;
        }

        final RectangleF other = TypeHelper.cast(obj, RectangleF.class).copy();

        return ((other.getX() == this.getX()) && (other.getY() == this.getY()) && (other.getWidth() == this.getWidth()) && (other.getHeight() == this.getHeight()));
    }

    /**
     * Unlike Clone, this protected override defers to the superclass.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int hashCode() {
        // Each float is truncated to a long before shifting, so rectangles that differ only in
        // fractional parts can share a hash. Only the low 32 bits are returned.
        long hash = 0;

        hash ^= (long) getX() ^ ((long) getY() << 13 | (long) getY() >> 19);
        hash ^= (long) getWidth() << 26 | (long) getWidth() >> 6;
        hash ^= (long) getHeight() << 7 | (long) getHeight() >> 25;

        return (int) (hash);
    }

    @Override
    public String toString() {
        return StringHelper.format(CultureInfo.getInvariantCulture(), "{{X={0}, Y={1}, Width={2}, Height={3}}}",
                TypeHelper.box(Float.valueOf(x)), TypeHelper.box(Float.valueOf(y)),
                TypeHelper.box(Float.valueOf(width)), TypeHelper.box(Float.valueOf(height)));
    }

    /**
     * Overwrites every field of target, which must not be null.
     */
    public void copyTo(RectangleF target) {
        target.height = height;
        target.width = width;
        target.x = x;
        target.y = y;
    }

    public RectangleF copy() {
        RectangleF varCopy = new RectangleF();

        this.copyTo(varCopy);

        return varCopy;
    }

    /**
     * Clone and CloneTo route through copy and copyTo. CloneTo casts its argument, so a target of
     * another type throws ClassCastException.
     */
    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((RectangleF) target);
    }
}
