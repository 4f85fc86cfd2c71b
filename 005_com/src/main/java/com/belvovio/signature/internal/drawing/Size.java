package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.drawing.internal.types.BaseObject;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;

/**
 * Stores an ordered pair of integers, which specify a Height and Width.
 */
@com.belvovio.signature.internal.drawing.system.SerializableAttribute
public class Size extends BaseObject {
    /**
     * Shared default of 0 by 0. Empty() returns a copy, so this instance is never handed out.
     */
    private static final Size empty = new Size();
    private int width;
    private int height;

    /**
     * Initializes a new instance of the Size class with a width and height of 0.
     */
    public Size() {

    }

    /**
     * Initializes a new instance of the Size class from the specified Point2.
     *
     * @param pt The point whose coordinates give the width and height.
     */
    public Size(Point2 pt) {
        // The point's X becomes the width and its Y the height. For example, point (3,7) gives
        // Width=3, Height=7.
        this.width = pt.getX();
        this.height = pt.getY();
    }

    /**
     * Initializes a new instance of the Size class with the specified width and height.
     *
     * @param width  The width.
     * @param height The height.
     */
    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Gets an empty Size structure.
     */
    public static Size Empty() {
        return Size.empty.copy();
    }

    /**
     * Tests whether this Size has Width and Height of 0.
     */
    public boolean isEmpty() {
        return this.width == 0 && this.height == 0;
    }

    /**
     * Gets the horizontal component of this {@link Size} structure.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Gets the vertical component of this {@link Size} structure.
     */
    public int getHeight() {
        return height;
    }

    /**
     * Performs a conversion from {@link Size} to {@link SizeF}.
     *
     * @param size The structure to be converted.
     * @return The result of the conversion.
     */
    public static SizeF ToSizeF(Size size) {
        // Widening int to float can lose precision for magnitudes above 2^24.
        return new SizeF(size.getWidth(), size.getHeight());
    }

    @Override
    public boolean equals(Object obj) {
        if (!TypeHelper.isInstance(obj, Size.class)) {
            return false;
        }

        // Only width and height take part in the comparison.
        final Size other = TypeHelper.cast(obj, Size.class).copy();

        return (other.width == this.width) && (other.height == this.height);
    }

    @Override
    public int hashCode() {
        // Plain XOR, so swapped sizes such as (3,7) and (7,3) share a hash, and any size with
        // equal width and height hashes to 0.
        return this.width ^ this.height;
    }

    @Override
    public String toString() {
        return StringHelper.format(CultureInfo.getInvariantCulture(), "{{Width={0}, Height={1}}}",
                TypeHelper.box(Integer.valueOf(this.width)), TypeHelper.box(Integer.valueOf(this.height)));
    }

    /**
     * Overwrites both fields of the target, which must not be null.
     */
    public void copyTo(Size target) {
        target.width = this.width;
        target.height = this.height;
    }

    public Size copy() {
        Size varCopy = new Size();

        this.copyTo(varCopy);

        return varCopy;
    }

    /**
     * Both clone forms return a new Size built by copy, never this instance.
     */
    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((Size) target);
    }
}
