/*
 * Pattern fill with a settable byte style and read-only foreground and background ColorFormat
 * objects.
 */
package com.belvovio.signature.internal.chart.layout;

public interface PatternFill2
{
    public abstract byte getPatternStyle();
    
    public abstract void setPatternStyle(final byte p0);
    
    public abstract ColorFormat getForeground();
    
    public abstract ColorFormat getBackground();
}
