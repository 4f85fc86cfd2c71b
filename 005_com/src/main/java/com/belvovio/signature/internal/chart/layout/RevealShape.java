/*
 * Unit with a settable int direction and a settable boolean through-black flag.
 */
package com.belvovio.signature.internal.chart.layout;

public interface RevealShape extends Unit
{
    public abstract int getDirection();
    
    public abstract void setDirection(final int p0);
    
    public abstract boolean getThroughBlack();
    
    public abstract void setThroughBlack(final boolean p0);
}
