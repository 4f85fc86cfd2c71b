/*
 * Four theme references, each a ColorFormat plus a settable index: line as int, fill as short,
 * effect as long and font collection as byte.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ThemeStyleIndexes
{
    public abstract ColorFormat getLineColor();
    
    public abstract int getLineStyleIndex();
    
    public abstract void setLineStyleIndex(final int p0);
    
    public abstract ColorFormat getFillColor();
    
    /**
     * Each index has its own integer width, so a caller must pass the matching type.
     */
    public abstract short getFillStyleIndex();
    
    public abstract void setFillStyleIndex(final short p0);
    
    public abstract ColorFormat getEffectColor();
    
    public abstract long getEffectStyleIndex();
    
    public abstract void setEffectStyleIndex(final long p0);
    
    public abstract ColorFormat getFontColor();
    
    public abstract byte getFontCollectionIndex();
    
    public abstract void setFontCollectionIndex(final byte p0);
}
