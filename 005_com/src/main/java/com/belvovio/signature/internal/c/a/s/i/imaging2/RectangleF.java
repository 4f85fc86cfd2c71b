package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.lib.shared.drawing.util.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

/**
 * Float counterpart of Rectangle2. Right and bottom are derived only and cannot be set.
 */
public class RectangleF extends ArrayEnumeratorBase {

    private static final RectangleF EMPTY = new RectangleF();
    private float height;
    private float width;
    private float left;
    private float top;

    /**
     * Constructs new rectangle with zero location and zero size.
     */
    public RectangleF() {
    }

    /**
     * No checks are made, so negative or NaN sizes are stored as given.
     */
    public RectangleF(float x, float y, float width, float height) {
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Gets X-coordinate of the <c>Rectangle</c> left side.
     *
     * @return a float.
     */
    public float getLeft() {
        return this.left;
    }

    /**
     * Sets X-coordinate of the <c>Rectangle</c> left side.
     *
     * @param left a float.
     */
    public void setLeft(float left) {
        this.left = left;
    }

    /**
     * Gets Y-coordinate of the <c>Rectangle</c> top side.
     *
     * @return a float.
     */
    public float getTop() {
        return this.top;
    }

    /**
     * Sets Y-coordinate of the <c>Rectangle</c> top side.
     *
     * @param top a float.
     */
    public void setTop(float top) {
        this.top = top;
    }

    /**
     * Gets the width of the <c>Rectangle</c>.
     *
     * @return a float.
     */
    public float getWidth() {
        return this.width;
    }

    /**
     * Sets the width of the <c>Rectangle</c>.
     *
     * @param width a float.
     */
    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Gets the height of the <c>Rectangle</c>.
     *
     * @return a float.
     */
    public float getHeight() {
        return this.height;
    }

    /**
     * Sets the height of the <c>Rectangle</c>.
     *
     * @param height a float.
     */
    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * Gets X-coordinate of the <c>Rectangle</c> right side.
     *
     * @return a float.
     */
    public float getRight() {
        return (this.getLeft() + this.getWidth());
    }

    /**
     * Gets Y-coordinate of the <c>Rectangle</c> bottom side.
     *
     * @return a float.
     */
    public float getBottom() {
        return (this.getTop() + this.getHeight());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RectangleF)) {
            return false;
        }
        RectangleF rect = ((RectangleF) obj).copy();
        // Uses float ==, so a NaN field never compares equal, while 0.0f and -0.0f do.
        return (rect.getLeft() == this.getLeft() && rect.getTop() == this.getTop() &&
                rect.getWidth() == this.getWidth() &&
                rect.getHeight() == this.getHeight());
    }

    @Override
    public int hashCode() {
        // Each field is truncated to long before mixing, so 1.2f and 1.9f hash alike. This keeps
        // equal rectangles at equal hashes. The masks keep each left shift within 32 bits before
        // the OR.
        return (int) ((long) this.getLeft() ^ ((long) this.getTop() << 13 & 0xFFFFFFFFL | (long) this.getTop() >> 19) ^
                ((long) this.getWidth() << 26 & 0xFFFFFFFFL | (long) this.getWidth() >> 6) ^
                ((long) this.getHeight() << 7 & 0xFFFFFFFFL | (long) this.getHeight() >> 25));
    }

    @Override
    public String toString() {
        // Doubled braces print as literal braces around the four values.
        return StringUtils.format(Culture.getFormatCulture(), "{{X={0}, Y={1}, Width={2}, Height={3}}}", this.left, this.top, this.width, this.height);
    }

    public void copyTo(RectangleF target) {
        target.height = this.height;
        target.width = this.width;
        target.left = this.left;
        target.top = this.top;
    }

    public RectangleF copy() {
        RectangleF clone = new RectangleF();
        this.copyTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public Object Clone() {
        return this.copy();
    }
}
