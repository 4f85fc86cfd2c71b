package com.belvovio.signature.internal.chart.layout;

/**
 * Minimal indexed collection: a count and a HiddenShape for each int index.
 */
public interface ShapeCollection4
{
    public abstract HiddenShape getShape(final int p0);
    
    public abstract int getCount();
}
