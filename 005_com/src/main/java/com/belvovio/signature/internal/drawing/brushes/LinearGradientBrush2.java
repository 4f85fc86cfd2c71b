/*
 * Linear gradient that takes its rectangle, its angle of 45 and its transform from the base
 * no-argument constructor. Its start and end colors are copied from two predefined colors, and its
 * Blend comes from BrushConverter.createSolidBrush and is returned by getGammaTable.
 */
package com.belvovio.signature.internal.drawing.brushes;

import com.belvovio.signature.internal.drawing.Blend;
import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.c.a.i.internal.brushconvert.BrushConverter;
import com.belvovio.signature.internal.drawing.system.SerializableType;

@SerializableType
public final class LinearGradientBrush2 extends LinearGradientBrushBase {
    
    private Color2 startColor = new Color2();
    
    private Color2 endColor = new Color2();
    
    private Blend blendTransform;
    
    public Color2 getStartColor() {
        return startColor;
    }
    
    public Color2 getEndColor() {
        return endColor;
    }
    
    /**
     * Returns the blendTransform field, the Blend made in the constructor.
     */
    public Blend getGammaTable() {
        return blendTransform;
    }
    
    public LinearGradientBrush2() {
        super();
        Color2.ofKnownId35().copyTo(startColor);
        Color2.ofKnownId164().copyTo(endColor);
        blendTransform = BrushConverter.createSolidBrush();
    }
}
