package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.core.api.shared.imaging.collections.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.api.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

import java.awt.Dimension;

/**
 * Stores an ordered pair of integers, which specify a width and height. 
 */
public class Size extends ArrayEnumeratorBase
{
    private Dimension size = new Dimension(0, 0);

    /**
     * The shared default instance starts at 0 x 0.
     */
    public static Size EMPTY = new Size();

    public Size()
    {
    }

    public static boolean isNotEqual(Size left, Size right)
    {
        // Both arguments must be non-null.
        return left.getWidth() != right.getWidth() || left.getHeight() != right.getHeight();
    }

    public static SizeF toSizeF(Size size)
    {
        return new SizeF(size.getWidth(), size.getHeight());
    }

    private Size(Dimension source)
    {
        // The given Dimension is kept, not copied, so setWidth and setHeight write through to it.
        size = source;
    }

    /**
     * Initializes a new instance of the Size class from the specified dimensions.
     *
     * @param width The width component of the new Size.
     * @param height The height component of the new Size.
     */
    public Size(int width, int height)
    {
        size = new Dimension(width, height);
    }

    /**
     * Gets a value that indicates whether this Size structure has zero width and height.
     * This property is read-only.
     *
     * @return This property returns true when this Size has both a width and height of zero; otherwise, false.
     */
    public boolean isEmpty()
    {
        return getWidth() == 0 && getHeight() == 0;
    }

    /**
     * Gets the horizontal component of this Size.
     *
     * @return The horizontal component of this Size, typically measured in pixels.
     */
    public int getWidth()
    {
        return size.width;
    }

    /**
     * direct set
     *
     * @param value int
     */
    public void setWidth(int value)
    {
        size.width = value;
    }

    /**
     * Gets the vertical component of this Size.
     *
     * @return The vertical component of this Size, typically measured in pixels.
     */
    public int getHeight()
    {
        return size.height;
    }

    /**
     * direct set
     *
     * @param value int
     */
    public void setHeight(int value)
    {
        size.height = value;
    }

    /**
     * Gets a hash code for this Size structure.
     *
     * @return An integer value that specifies a hash value for this Size structure.
     */
    @Override
    public int hashCode()
    {
        // Width XOR height. For example, 3 x 5 gives 6, and so does 5 x 3, so swapped sizes share
        // a hash.
        return getWidth() ^ getHeight();
    }

    /**
     * Gets a string that represents this Size. The format of the string is "{Width=W, Height=H}",
     * where W and H are the values of the Width and Height properties of this size.
     *
     * @return A string that represents this Size.
     */
    @Override
    public String toString()
    {
        return StringUtils.format("{{Width={0}, Height={1}}}", getWidth(), getHeight());
    }

    /**
     * Creates a new instance from a <code>Dimension</code>
     *
     * @param dim Dimension
     * @return Size
     */
    public static Size fromDimension(Dimension dim)
    {
        if (dim == null)
        {
            // A null Dimension gives a new 0 x 0 size.
            return new Size(0, 0);
        }
        else
        {
            return new Size(dim);
        }
    }

    public void copyTo(Size other)
    {
        other.setWidth(getWidth());
        other.setHeight(getHeight());
    }

    public Size copy()
    {
        // The copy has its own Dimension, so it does not share storage with this size.
        Size other = new Size();
        copyTo(other);
        return other;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    private boolean equalsSize(Size other)
    {
        return
            other.getWidth() == getWidth() &&
                other.getHeight() == getHeight();
    }

    @Override
    public boolean equals(Object obj)
    {
        // With assertions enabled, null fails here with an AssertionError. Without them, null
        // returns false.
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (!(obj instanceof Size)) return false;
        return equalsSize(((Size) obj));
    }

    @Override
    public Object Clone()
    {
        return copy();
    }
}
