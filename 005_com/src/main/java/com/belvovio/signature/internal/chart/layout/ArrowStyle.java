/*
 * Exposes three byte-valued properties and one long index, all read-only.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ArrowStyle
{
    public abstract byte getOrientation();
    
    public abstract byte getSize();
    
    public abstract byte getType();
    
    public abstract long getIndex();
}
