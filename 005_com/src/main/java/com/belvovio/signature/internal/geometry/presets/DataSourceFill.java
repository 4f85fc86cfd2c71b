package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;

// Represents the data source
public final class DataSourceFill extends ShapeEffect
{
    // Holds font
    private Color2 font;

    // Gets font
    public final Color2 getFont()
    {
        return font;
    }

    // Sets font
    public final void setFont(Color2 value)
    {
        // The same reference is a no-op and null throws. Otherwise a copy is stored, so the font
        // is never null after construction.
        if (value == font)
        {
            return;
        }

        if (null == value)
        {
            throw new ArgumentNullException("value");
        }

        font = value.copy();
    }

    /**
     * Creates a new instance of the DataSourceFill class
     * @param font Font
     */
    public DataSourceFill(Color2 font)
    {
        setFont(font);
    }

    /**
     * Creates copy for this instance
     */
    @Override
    public ShapeEffect copy()
    {
        return new DataSourceFill(font);
    }

    /**
     * Creates clone of this instance
     */
    @Override
    public Object cloneT()
    {
        return copy();
    }
}
