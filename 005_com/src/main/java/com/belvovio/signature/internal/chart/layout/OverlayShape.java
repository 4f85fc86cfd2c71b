/*
 * Bounds and Styled object with a settable boolean overlay and int position, plus a read-only text
 * format and a ShapeCollection4 of shapes.
 */
package com.belvovio.signature.internal.chart.layout;

public interface OverlayShape extends Bounds, Styled
{
    public abstract boolean getOverlay();
    
    public abstract void setOverlay(final boolean p0);
    
    public abstract int getPosition();
    
    public abstract void setPosition(final int p0);
    
    public abstract TextFormat getTextFormat();
    
    public abstract ShapeCollection4 getShapes();
}
