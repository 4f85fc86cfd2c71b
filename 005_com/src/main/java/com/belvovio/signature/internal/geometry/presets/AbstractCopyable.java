package com.belvovio.signature.internal.geometry.presets;

// Represents the object that can be copied
public abstract class AbstractCopyable implements com.belvovio.signature.internal.chart.layout.Copyable<AbstractCopyable>
{
    /**
     * Creates copy for this instance
     */
    public abstract AbstractCopyable copy();
}
