/*
 * Describes a fill by a byte fill type and a byte rotate-with-shape value, both settable, plus
 * read-only access to its color, gradient and pattern sub-formats.
 */
package com.belvovio.signature.internal.chart.layout;

public interface FillFormat6 extends ObjectBase
{
    public abstract byte getFillType();
    
    public abstract void setFillType(final byte p0);
    
    public abstract ColorFormat getColor();
    
    public abstract GradientFill6 getGradientFill();
    
    public abstract PatternFill2 getPatternFill();
    
    public abstract byte getRotateWithShape();
    
    public abstract void setRotateWithShape(final byte p0);
}
