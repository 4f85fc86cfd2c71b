/*
 * Unit carrying two int properties, a direction and a pattern, each readable and writable on its
 * own.
 */
package com.belvovio.signature.internal.chart.layout;

public interface PatternEffect2 extends Unit
{
    public abstract int getDirection();
    
    public abstract void setDirection(final int p0);
    
    public abstract int getPattern();
    
    public abstract void setPattern(final int p0);
}
