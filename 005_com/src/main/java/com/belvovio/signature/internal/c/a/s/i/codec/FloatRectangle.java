/*
 * Float rectangle stored in a java.awt.geom.Rectangle2D.Float. It offers edge getters derived from
 * x, y, width and height, in-place mutators (setters, inflate, offset, intersectWith) and static
 * builders that return new instances. Right and bottom are computed as x + width and y + height,
 * so a negative width puts the right edge to the left of x. Converters to and from AWT rectangles,
 * and from IntRectangle, let values pass between integer and AWT geometry.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.common.port.runtime.impl.collections.ArrayEnumeratorBase;
import com.belvovio.signature.internal.common.port.runtime.ms.System.DoubleUtils;
import com.belvovio.signature.internal.common.port.runtime.ms.System.ObjectHelper;

import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

public class FloatRectangle extends ArrayEnumeratorBase {
    private Rectangle2D.Float bounds = new Rectangle2D.Float();
    /**
     * A plain instance with zero bounds. Its setters and mutators change it for every caller that
     * reads this field.
     */
    public static FloatRectangle EMPTY = new FloatRectangle();

    public FloatRectangle() {
    }

    /**
     * Returns the backing object itself, not a copy, so changes made through it show up in this
     * rectangle.
     */
    Rectangle2D.Float getRectangle2D() {
        return bounds;
    }

    /**
     * Width and height are right - left and bottom - top. For example, (2, 3, 10, 7) gives x 2, y
     * 3, width 8 and height 4, while swapped edges give negative sizes.
     */
    public static FloatRectangle fromLTRB(float left, float top, float right, float bottom) {
        return new FloatRectangle(left, top, right - left, bottom - top);
    }

    /**
     * Inflates a fresh copy, so rect itself is left untouched.
     */
    public static FloatRectangle inflatedCopy(FloatRectangle rect, float width, float height) {
        FloatRectangle result = new FloatRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        result.inflate(width, height);
        return result;
    }

    public void inflate(float width, float height) {
        inflateBy(new SizeF(width, height));
    }

    /**
     * Each side moves out by the given amount, so width grows by twice size's width: (10, 10, 4,
     * 4) inflated by (1, 2) becomes (9, 8, 6, 8). Negative amounts shrink the rectangle.
     */
    public void inflateBy(SizeF size) {
        this.bounds.x -= size.getWidth();
        this.bounds.y -= size.getHeight();
        this.bounds.width += 2.0f * size.getWidth();
        this.bounds.height += 2.0f * size.getHeight();
    }

    /**
     * intersects is inclusive, so shared edges give a zero-size rectangle rather than EMPTY. A
     * disjoint pair returns a new empty rectangle.
     */
    public static FloatRectangle intersect(FloatRectangle a, FloatRectangle b) {
        if (!a.intersects(b.copy())) return new FloatRectangle();
        // The overlap takes the max of the left and top edges and the min of the right and bottom
        // edges, so (0,0,10,10) with (5,5,10,10) yields (5,5,5,5).
        return fromLTRB(
                Math.max(a.getLeft(), b.getLeft()),
                Math.max(a.getTop(), b.getTop()),
                Math.min(a.getRight(), b.getRight()),
                Math.min(a.getBottom(), b.getBottom())
        );
    }

    /**
     * Overwrites this rectangle in place. With no overlap it becomes (0, 0, 0, 0).
     */
    public void intersectWith(FloatRectangle other) {
        intersect(this.copy(), other.copy()).copyTo(this);
    }

    /**
     * Returns the smallest rectangle covering both, even when they are far apart: (0,0,1,1) and
     * (5,5,1,1) give (0,0,6,6). An empty input still contributes its edges.
     */
    public static FloatRectangle union(FloatRectangle a, FloatRectangle b) {
        return fromLTRB(
                Math.min(a.getLeft(), b.getLeft()),
                Math.min(a.getTop(), b.getTop()),
                Math.max(a.getRight(), b.getRight()),
                Math.max(a.getBottom(), b.getBottom())
        );
    }

    /**
     * Compares all four fields with exact float equality. A NaN field makes areEqual false and
     * areNotEqual true.
     */
    public static boolean areEqual(FloatRectangle left, FloatRectangle right) {
        return left.getX() == right.getX() && left.getY() == right.getY() && left.getWidth() == right.getWidth() && left.getHeight() == right.getHeight();
    }

    public static boolean areNotEqual(FloatRectangle left, FloatRectangle right) {
        return (left.getX() != right.getX()) || (left.getY() != right.getY()) || (left.getWidth() != right.getWidth()) || (left.getHeight() != right.getHeight());
    }

    public static FloatRectangle fromIntRectangle(IntRectangle rect) {
        return new FloatRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public FloatRectangle(PointF location, SizeF size) {
        this.bounds = new Rectangle2D.Float(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public FloatRectangle(float x, float y, float width, float height) {
        this.bounds = new Rectangle2D.Float(x, y, width, height);
    }

    /**
     * Values are narrowed from double to float, so precision may be lost, and the new rectangle
     * never shares the shape's storage.
     */
    public FloatRectangle(RectangularShape shape) {
        this.bounds = new Rectangle2D.Float((float) shape.getX(), (float) shape.getY(), (float)
            shape.getWidth(), (float) shape.getHeight());
    }

    public float getBottom() {
        return getY() + getHeight();
    }

    public float getHeight() {
        return bounds.height;
    }

    public void setHeight(float height) {
        this.bounds.height = height;
    }

    /**
     * Empty means zero or negative width or height, whatever the position. IntRectangle differs:
     * there all four fields must be zero.
     */
    public boolean isEmpty() {
        return getWidth() <= 0 || getHeight() <= 0;
    }

    public float getLeft() {
        return getX();
    }

    public PointF getLocation() {
        return new PointF(getX(), getY());
    }

    public void setLocation(PointF value) {
        setX(value.getX());
        setY(value.getY());
    }

    public float getRight() {
        return getX() + getWidth();
    }

    public SizeF getSize() {
        return new SizeF(getWidth(), getHeight());
    }

    public float getTop() {
        return getY();
    }

    public float getWidth() {
        return bounds.width;
    }

    public void setWidth(float width) {
        this.bounds.width = width;
    }

    public float getX() {
        return bounds.x;
    }

    public void setX(float x) {
        this.bounds.x = x;
    }

    public float getY() {
        return bounds.y;
    }

    public void setY(float y) {
        this.bounds.y = y;
    }

    /**
     * A half-open test: the left and top edges count as inside, the right and bottom edges do not,
     * so (0,0,10,10) contains (0,0) but not (10,5).
     */
    public boolean contains(float x, float y) {
        return x >= getLeft() && x < getRight() && y >= getTop() && y < getBottom();
    }

    /**
     * Inclusive on every edge, so a rectangle contains itself.
     */
    public boolean containsRect(FloatRectangle other) {
        return (getX() <= other.getX()
                && other.getRight() <= getRight()
                && getY() <= other.getY()
                && other.getBottom() <= getBottom());
    }

    /**
     * Sums the four fields and truncates to int, so equal rectangles hash alike; (1.5, 2.5, 3, 4)
     * hashes to 11.
     */
    public int hashCode() {
        return (int) (getX() + getY() + getWidth() + getHeight());
    }

    /**
     * Uses strict comparisons and returns true only when the two areas overlap with positive
     * extent. Rectangles that merely share an edge give false, unlike intersects, which counts
     * touching edges.
     */
    public boolean isDisjoint(FloatRectangle other) {
        return !(
                getLeft() >= other.getRight() ||
                        getRight() <= other.getLeft() ||
                        getTop() >= other.getBottom() ||
                        getBottom() <= other.getTop());
    }

    /**
     * Inclusive: rectangles that share only an edge or a corner count as intersecting.
     */
    public boolean intersects(FloatRectangle other) {
        return !(
                getLeft() > other.getRight() ||
                        getRight() < other.getLeft() ||
                        getTop() > other.getBottom() ||
                        getBottom() < other.getTop());
    }

    public void offset(float dx, float dy) {
        setX(getX() + dx);
        setY(getY() + dy);
    }

    private static String formatFloat(float value) {
        return DoubleUtils.format(value);
    }

    public String toString() {
        return "{X=" + formatFloat(getX())
                + ",Y=" + formatFloat(getY())
                + ",Width=" + formatFloat(getWidth())
                + ",Height=" + formatFloat(getHeight()) + "}";
    }

    /**
     * Overwrites all four fields of target; target may be this.
     */
    public void copyTo(FloatRectangle target) {
        target.setX(getX());
        target.setY(getY());
        target.setWidth(getWidth());
        target.setHeight(getHeight());
    }

    public FloatRectangle copy() {
        FloatRectangle result = new FloatRectangle();
        copyTo(result);
        return result;
    }

    public Object clone() {
        return copy();
    }

    private boolean sameBounds(FloatRectangle other) {
        return other.getX() == getX()
                && other.getY() == getY()
                && other.getWidth() == getWidth()
                && other.getHeight() == getHeight();
    }

    public boolean equals(Object o) {
        // With assertions enabled, a null argument fails here. Otherwise null falls through and
        // returns false below.
        assert (o != null);

        if (ObjectHelper.referenceEquals(null, o))
            return false;
        if (ObjectHelper.referenceEquals(this, o))
            return true;
        if (!(o instanceof FloatRectangle))
            return false;

        return sameBounds((FloatRectangle) o);
    }

    /**
     * Null yields a new zero-size rectangle. Otherwise the values are copied through the
     * RectangularShape constructor.
     */
    public static FloatRectangle fromRectangle2D(Rectangle2D.Float rect) {
        if (rect == null)
            return new FloatRectangle();
        return new FloatRectangle(rect);
    }

    /**
     * Returns the live backing rectangle, so edits to it change rect.
     */
    public static Rectangle2D.Float toRectangle2D(FloatRectangle rect) {
        if (rect == null)
            return null;
        return rect.getRectangle2D();
    }

    /**
     * Overrides the base-class Clone and returns an independent copy, the same as clone().
     */
    @Override
    public Object Clone() {
        return copy();
    }
}
