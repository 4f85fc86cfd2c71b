/*
 * Three settable properties: double width, double height and an int bevel type, each with its own
 * getter.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShapeSize
{
    public abstract double getWidth();
    
    public abstract void setWidth(final double p0);
    
    public abstract double getHeight();
    
    public abstract void setHeight(final double p0);
    
    public abstract int getBevelType();
    
    public abstract void setBevelType(final int p0);
}
