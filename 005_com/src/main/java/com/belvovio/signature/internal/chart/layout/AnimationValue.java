/*
 * Declares three float properties, from, to and by, each with its own getter and setter pair, on
 * top of ChartDataBase.
 */
package com.belvovio.signature.internal.chart.layout;

public interface AnimationValue extends ChartDataBase
{
    public abstract float getFrom();
    
    public abstract void setFrom(final float p0);
    
    public abstract float getTo();
    
    public abstract void setTo(final float p0);
    
    public abstract float getBy();
    
    public abstract void setBy(final float p0);
}
