package com.belvovio.signature.internal.cad;

import com.belvovio.signature.internal.external.imaging.cad.internal.core.Strings;
import com.belvovio.signature.internal.external.imaging.cad.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.external.imaging.cad.internal.runtime.CloneableObject;
import com.belvovio.signature.internal.external.imaging.cad.internal.runtime.NumberConverter;

/**
 * Defines the size of a rectangular region with a specified width and height.
 */
public class Size extends CloneableObject {
    private static final Size empty = new Size();

    private int width;
    private int height;

    public Size() {
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Gets the width component of the Size.
     *
     * @return A value representing the width of the Size in pixels.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Gets the height component of the Size.
     *
     * @return A value representing the height of the Size in pixels.
     */
    public int getHeight() {
        return height;
    }

    /**
     * Indicates whether this instance contains the same width and height as the specified size value.
     *
     * @param obj The object to compare.
     * @return A value indicating {@code true} if the specified object is equal to this object; otherwise, {@code false}.
     */
    @Override
    public boolean equals(Object obj) {
        if (!NumberConverter.isInstanceOf(obj, Size.class)) {
            return false;
        }

        // Only width and height take part in the comparison.
        Size size = NumberConverter.castTo(obj, Size.class).copy();

        return (size.width == width) && (size.height == height);
    }

    @Override
    public int hashCode() {
        // Plain XOR, so 3x5 and 5x3 hash alike and every square hashes to 0. Collisions are
        // allowed because equals still tells them apart.
        return width ^ height;
    }

    @Override
    public String toString() {
        // Gives locale-independent text such as {Width=3, Height=5}. The doubled braces are
        // literal.
        return Strings.format(CultureInfo.getInvariantCulture(),
                "{{Width={0}, Height={1}}}",
                new Object[]{NumberConverter.box(Integer.valueOf(width)), NumberConverter.box(Integer.valueOf(height))});
    }

    /**
     * Overwrites the target's fields. The target must not be null.
     */
    public void copyTo(Size size) {
        size.width = this.width;
        size.height = this.height;
    }

    public Size copy() {
        Size copy = new Size();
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
        // Throws ClassCastException when obj is not a Size.
        copyTo((Size) obj);
    }
}
