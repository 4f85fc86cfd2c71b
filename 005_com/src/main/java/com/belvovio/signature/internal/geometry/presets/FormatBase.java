package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

// Represents the base format
public abstract class FormatBase implements Copyable
{
    // Holds format
    private TextFormat format;

    // Gets the format
    public TextFormat getFormat()
    {
        return format;
    }

    /**
     * Sets the format
     * @param value The format
     */
    public void setFormat(TextFormat value)
    {
        // The same reference is a no-op. Otherwise a copy is stored, so later edits to the
        // caller's format do not reach this one; null clears it.
        if (value == format)
        {
            return;
        }

        format = (value != null) ? value.copyStyle() : null;
    }

    // Creates copy of instance
    public abstract FormatBase copyFormat();

    /**
     * Creates a new instance of the FormatBase class
     */
    protected FormatBase()
    {
    }

    /**
     * Creates a new instance of the FormatBase class
     * @param source The source
     */
    protected FormatBase(FormatBase source)
    {
        // Going through the setter means a copied instance holds its own format copy.
        setFormat(source.getFormat());
    }

    /**
     * Creates copy for this instance
     */
    @Override
    public Object cloneT()
    {
        return copyFormat();
    }
}
