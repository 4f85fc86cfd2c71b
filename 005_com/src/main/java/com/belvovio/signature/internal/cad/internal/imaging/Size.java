package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.runtime.Assignment;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.runtime.MathUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.text.DefaultEncoding;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.common.NodeContainer;

/**
 * Stores an ordered pair of integers, which specify a Height and
 *         Width.
 */
@NodeContainer
public class Size extends Assignment {
    /**
     * Shared empty value; it is never handed out or modified by the shown members.
     */
    private static final Size EMPTY = new Size();

    private int width;

    private int height;

    /**
     * Initializes a new instance of the Size class.
     */
    public Size() {
    }

    /**
     * Initializes a new instance of the Size class with the specified width and height.
     *
     * @param h The width.
     * @param k The height.
     */
    public Size(int h, int k) {
        // The first argument is stored as the width and the second as the height.
        this.width = h;
        this.height = k;
    }

    /**
     * Gets the width component of the ordered pair.
     *
     * @return The width component value.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Gets the height component of the ordered pair
     *
     * @return The height .
     */
    public int getHeight() {
        return height;
    }


    @Override
    public boolean equals(Object obj) {
        if (!MathUtil.isInstance(obj, Size.class)) {
            return false;
        }
        // Compares against a copy of the argument; only width and height take part in equality.
        Size otherSize = MathUtil.unbox(obj, Size.class).copy();
        return otherSize.width == this.width && otherSize.height == this.height;
    }


    @Override
    public int hashCode() {
        // Equal sizes always hash alike, but swapped sizes collide: 3x5 and 5x3 both give 3 ^ 5 =
        // 6.
        return width ^ height;
    }


    @Override
    public String toString() {
        return StringUtil.format(DefaultEncoding.getDefault(), "{{Width={0}, Height={1}}}", new Object[]{MathUtil.box(width), MathUtil.box(height)});
    }

    /**
     * Overwrites both fields of the target; the target must not be null.
     */
    public void copyTo(Size j) {
        j.width = this.width;
        j.height = this.height;
    }

    public Size copy() {
        Size s = new Size();
        copyTo(s);
        return s;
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
    public void CloneTo(Object a) {
        // The argument must be a Size, otherwise the cast throws ClassCastException.
        copyTo((Size) a);
    }
}
