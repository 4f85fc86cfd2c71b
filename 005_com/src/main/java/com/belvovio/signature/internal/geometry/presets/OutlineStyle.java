package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

/**
 * Subclasses implement createCopy so that an OutlineStyle can be duplicated through the abstract
 * type.
 */
public abstract class OutlineStyle implements Copyable<OutlineStyle>
{
    /**
     * Creates a new copy.
     *
     * @return The copy.
     */
    public abstract OutlineStyle createCopy();
}
