/*
 * Read-only shadow and reflection parameters: float alpha, fade and opacity values, double blur
 * radius and distance, float direction, byte rectangle alignment, double skew and scale on each
 * axis, and a rotate-with-shape flag.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShadowEffect3
{
    public abstract float getStartPosAlpha();
    
    public abstract float getEndPosAlpha();
    
    public abstract float getFadeDirection();
    
    public abstract float getStartReflectionOpacity();
    
    public abstract float getEndReflectionOpacity();
    
    public abstract double getBlurRadius();
    
    public abstract float getDirection();
    
    public abstract double getDistance();
    
    public abstract byte getRectangleAlign();
    
    public abstract double getSkewHorizontal();
    
    public abstract double getSkewVertical();
    
    public abstract boolean getRotateShadowWithShape();
    
    public abstract double getScaleHorizontal();
    
    public abstract double getScaleVertical();
}
