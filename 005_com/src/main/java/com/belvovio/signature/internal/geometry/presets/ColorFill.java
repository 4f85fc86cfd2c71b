package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;

// Represents the color fill
public final class ColorFill extends FillKind
{
    // holds color
    private TaggedBinaryData color;

    /**
     * Gets the color
     * @return The color
     */
    public final TaggedBinaryData getColor()
    {
        return color;
    }

    /**
     * Sets the color
     */
    public final void setColor(TaggedBinaryData value)
    {
        // The same reference returns early, and null throws. Otherwise a copy is stored, so after
        // construction the colour is never null.
        if (value == color)
        {
            return;
        }

        if (null == value)
        {
            throw new ArgumentNullException("value");
        }

        color = value.copy();
    }

    /**
     * Creates a new instance of the ColorFill class
     * @param color Color
     */
    public ColorFill(TaggedBinaryData color)
    {
        // The constructor goes through the setter, so null is rejected here too.
        setColor(color);
    }

    /**
     * Creates copy for this instance
     * @return Copy for this instance
     */
    @Override
    public FillKind copy()
    {
        return new ColorFill(color);
    }

    /**
     * Creates clone of this instance
     * @return Clone of this instance
     */
    @Override
    public Object cloneT()
    {
        return copy();
    }
}
