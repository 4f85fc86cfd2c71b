/*
 * Settable 3D view values: byte x rotation and perspective, int y rotation, depth and height
 * percentages, and a right-angle axes flag.
 */
package com.belvovio.signature.internal.chart.layout;

public interface Rotation3D
{
    /**
     * X rotation is a byte, so its type limits it to -128 through 127, unlike the int y rotation.
     */
    public abstract byte getRotationX();
    
    public abstract void setRotationX(final byte p0);
    
    public abstract int getRotationY();
    
    public abstract void setRotationY(final int p0);
    
    public abstract byte getPerspective();
    
    public abstract void setPerspective(final byte p0);
    
    public abstract boolean getRightAngleAxes();
    
    public abstract void setRightAngleAxes(final boolean p0);
    
    public abstract int getDepthPercents();
    
    public abstract void setDepthPercents(final int p0);
    
    public abstract int getHeightPercents();
    
    public abstract void setHeightPercents(final int p0);
}
