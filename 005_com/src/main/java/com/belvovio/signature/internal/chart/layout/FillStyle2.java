/*
 * Read-only view of a fill: a byte type, an AWT solid color, gradient and pattern views, and a
 * boolean rotate-with-shape flag.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

public interface FillStyle2 extends ObjectBase
{
    public abstract byte getFillType();
    
    public abstract Color getSolidFillColor();
    
    public abstract GradientFillView getGradientFill();
    
    public abstract PatternFormat getPatternFill();
    
    public abstract boolean getRotateWithShape();
}
