package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;

// Represents the relative size
public final class RelativeSize extends LengthValue
{
    // Holds value
    private double value;

    // Gets relative
    public final double getValue()
    {
        return value;
    }

    // Sets relative
    public final void setValue(double value)
    {
        // The inclusive range 25000..400000 means 0.25x to 4x of the base line width, since
        // LabelBase divides by 100000.
        if (value< 25000 || value > 400000)
        {
            throw new ArgumentOutOfRangeException("value");
        }

        this.value = value;
    }

    /**
     * Creates a new instance of the RelativeSize class
     * @param value Relative
     */
    public RelativeSize(double value)
    {
        // The setter enforces the range on construction and on copy.
        setValue(value);
    }

    /**
     * Creates copy for this instance
     */
    @Override
    public LengthValue copy()
    {
        return new RelativeSize(value);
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
