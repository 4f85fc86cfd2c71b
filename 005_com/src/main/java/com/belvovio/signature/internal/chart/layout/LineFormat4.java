/*
 * Read-only description of a line: a FillStyle2 fill, a double width, a float miter limit, a float
 * array dash pattern, and byte codes for dash, cap, style, alignment, join and the arrowhead
 * style, width and length at each end.
 */
package com.belvovio.signature.internal.chart.layout;

public interface LineFormat4 extends LineFormatBase
{
    public abstract FillStyle2 getFill();
    
    public abstract double getWidth();
    
    public abstract byte getDashStyle();
    
    public abstract float[] getCustomDashPattern();
    
    public abstract byte getCapStyle();
    
    public abstract byte getStyle();
    
    public abstract byte getAlignment();
    
    public abstract byte getJoinStyle();
    
    public abstract float getMiterLimit();
    
    public abstract byte getBeginArrowheadStyle();
    
    public abstract byte getEndArrowheadStyle();
    
    public abstract byte getBeginArrowheadWidth();
    
    public abstract byte getEndArrowheadWidth();
    
    public abstract byte getBeginArrowheadLength();
    
    public abstract byte getEndArrowheadLength();
    
    /**
     * Compares against another LineFormat4 through its own method, separate from Object.equals.
     */
    public abstract boolean isEqualTo(final LineFormat4 p0);
}
