package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;

// Represents size value
public final class FixedSize extends LengthValue
{
    private double value;

    /**
     * Gets size
     */
    public final double getValue()
    {
        return value;
    }

    /**
     * Sets size
     */
    public final void setValue(double value)
    {
        // Zero and negative values are rejected. LabelBase uses the value directly as line width.
        if (value <= 0)
        {
            throw new ArgumentOutOfRangeException("value");
        }

        this.value = value;
    }

    /**
     * Creates a new instance of the FixedSize class
     * @param value Size
     */
    public FixedSize(double value)
    {
        // The setter enforces the positive rule on construction and on copy.
        setValue(value);
    }

    /**
     * Creates copy for this instance
     */
    @Override
    public LengthValue copy()
    {
        return new FixedSize(value);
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
