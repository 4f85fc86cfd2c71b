/*
 * Path gradient brush holding an end color, a color list and a Blend. Its only constructor is
 * private and calls PathGradientBrushBase, whose constructor throws NotSupportedException.
 */
package com.belvovio.signature.internal.drawing.brushes;

import com.belvovio.signature.internal.drawing.Blend;
import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.GraphicsPath;
import com.belvovio.signature.internal.drawing.system.SerializableType;
import com.belvovio.signature.internal.drawing.system.collections.Generic.ObjectList;

@SerializableType
public final class PathGradientBrush extends PathGradientBrushBase {
    
    private Color2 endColor;
    
    private ObjectList<Color2> colors;
    
    private Blend blendTransform;
    
    private PathGradientBrush(final GraphicsPath path) {
        super(path);
    }
    
    public Color2 getEndColor() {
        return endColor;
    }
    
    /**
     * Builds a new array from the color list each call.
     */
    public Color2[] getColors() {
        return colors.toArray(new Color2[0]);
    }
    
    /**
     * Returns the blendTransform field.
     */
    public Blend getGammaTable() {
        return blendTransform;
    }
}
