/*
 * Text-bearing ISlide with separate fill, line and text color collections, SmartArt nodes, and a
 * settable boolean preserve flag.
 */
package com.belvovio.signature.internal.chart.layout;

public interface PreservedTextShape extends ISlide, ShapeTextBody
{
    public abstract ColorCollection getFillColors();
    
    public abstract ColorCollection getLineColors();
    
    public abstract ColorCollection getTextColors();
    
    public abstract SmartArtNodes getSmartArtNodes();
    
    public abstract boolean getPreserve();
    
    public abstract void setPreserve(final boolean p0);
}
