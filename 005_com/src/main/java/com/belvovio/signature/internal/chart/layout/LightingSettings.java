/*
 * Sets lighting by an int direction and an int light type, plus a rotation that is given as three
 * floats but read back as one float array.
 */
package com.belvovio.signature.internal.chart.layout;

public interface LightingSettings
{
    public abstract int getDirection();
    
    public abstract void setDirection(final int p0);
    
    public abstract int getLightType();
    
    public abstract void setLightType(final int p0);
    
    public abstract void setRotation(final float p0, final float p1, final float p2);
    
    public abstract float[] getRotation();
}
