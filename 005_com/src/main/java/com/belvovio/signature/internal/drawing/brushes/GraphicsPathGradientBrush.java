/*
 * Adds one color blend, created by BrushConverter, to a path gradient brush; the setter validates
 * a new blend before replacing it. Construction goes through PathGradientBrushBase, whose
 * constructor throws NotSupportedException.
 */
package com.belvovio.signature.internal.drawing.brushes;

import com.belvovio.signature.internal.drawing.ColorBlend;
import com.belvovio.signature.internal.drawing.GraphicsPath;
import com.belvovio.signature.internal.c.a.i.internal.brushconvert.BrushConverter;
import com.belvovio.signature.internal.drawing.system.SerializableType;

@SerializableType
public final class GraphicsPathGradientBrush extends PathGradientBrushBase {
    
    private ColorBlend wrapMode3 = BrushConverter.createColorBlend();
    
    public ColorBlend getWrapMode3() {
        return wrapMode3;
    }
    
    public void setWrapMode3(final ColorBlend value) {
        // Validation runs before assignment, so if it throws, the previous blend stays in place.
        BrushConverter.validateBlend(value, "value");
        wrapMode3 = value;
    }
    
    public GraphicsPathGradientBrush(final GraphicsPath path) {
        super(path);
    }
}
