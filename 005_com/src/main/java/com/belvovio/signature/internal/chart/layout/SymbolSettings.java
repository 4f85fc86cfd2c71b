/*
 * Holds a symbol and a size, each a settable int, and a read-only TextFormat.
 */
package com.belvovio.signature.internal.chart.layout;

public interface SymbolSettings
{
    public abstract int getSymbol();
    
    public abstract void setSymbol(final int p0);
    
    public abstract TextFormat getTextFormat();
    
    public abstract int getSize();
    
    public abstract void setSize(final int p0);
}
