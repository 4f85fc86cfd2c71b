package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

// Represents the length value
public abstract class LengthValue implements Copyable
{
    // Creates copy of instance
    public abstract LengthValue copy();

    /**
     * Creates clone of this instance
     */
    @Override
    public Object cloneT()
    {
        // Delegates to copy, so clones come from the subclass copy.
        return copy();
    }
}
