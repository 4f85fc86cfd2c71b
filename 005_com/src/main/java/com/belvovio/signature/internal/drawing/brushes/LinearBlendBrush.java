/*
 * Single-color brush whose start color object always exists: either a default Color2 or a copy of
 * the constructor argument.
 */
package com.belvovio.signature.internal.drawing.brushes;

import com.belvovio.signature.internal.drawing.AbstractStream;
import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.system.SerializableType;

@SerializableType
public final class LinearBlendBrush extends AbstractStream {
    
    private Color2 startColor = new Color2();
    
    public Color2 getStartColor() {
        return startColor;
    }
    
    public void copyStartColorTo(final Color2 value) {
        value.copyTo(startColor);
    }
    
    public LinearBlendBrush() {
        super();
    }
    
    public LinearBlendBrush(final Color2 color) {
        super();
        // The argument's value is copied into the brush's own color; a null argument throws
        // NullPointerException here.
        color.copyTo(startColor);
    }
}
