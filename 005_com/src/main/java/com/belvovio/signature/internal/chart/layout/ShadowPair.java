/*
 * Read-only pair holding two SlideTextShape values, first and second.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShadowPair
{
    public abstract SlideTextShape getFirst();
    
    public abstract SlideTextShape getSecond();
}
