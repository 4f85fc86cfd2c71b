/*
 * Read-only pair of float image settings: brightness and contrast.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ImageAdjustments
{
    public abstract float getBrightness();
    
    public abstract float getContrast();
}
