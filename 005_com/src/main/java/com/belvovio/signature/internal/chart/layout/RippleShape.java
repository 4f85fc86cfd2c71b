/*
 * Unit whose only member of its own is a settable int direction.
 */
package com.belvovio.signature.internal.chart.layout;

public interface RippleShape extends Unit
{
    public abstract int getDirection();
    
    public abstract void setDirection(final int p0);
}
