package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

// Represents the fill type
public abstract class FillKind implements Copyable
{
    // Creates copy of instance
    public abstract FillKind copy();

    /**
     * Creates clone of this instance
     */
    @Override
    public Object cloneT()
    {
        // Delegates to copy, so both return a new instance of the concrete subclass.
        return copy();
    }
}
