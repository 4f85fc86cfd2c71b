/*
 * Read-only, copyable shape bounds: float position, size, rotation and center, a byte flip code
 * for each axis, and an AWT Rectangle2D.Float.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.geom.Rectangle2D;

public interface ShapeBounds3 extends Copyable<ShapeBounds3>
{
    public abstract float getX();
    
    public abstract float getY();
    
    public abstract float getWidth();
    
    public abstract float getHeight();
    
    public abstract float getRotation();
    
    /**
     * The center has its own getters beside x, y, width and height.
     */
    public abstract float getCenterX();
    
    public abstract float getCenterY();
    
    public abstract byte getFlipH();
    
    public abstract byte getFlipV();
    
    public abstract Rectangle2D.Float getRectangle();
}
