/*
 * Holds a start color, an end color and an integer hatch style. The brush keeps its own Color2
 * objects and fills them by copying from arguments.
 */
package com.belvovio.signature.internal.drawing.brushes;

import com.belvovio.signature.internal.drawing.AbstractStream;
import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.system.SerializableType;

@SerializableType
public final class HatchBrush extends AbstractStream {
    
    private Color2 startColor = new Color2();
    
    private Color2 endColor = new Color2();
    
    private int hatchStyle;
    
    /**
     * Returns the held object itself, so changing it changes the brush.
     */
    public Color2 getStartColor() {
        return startColor;
    }
    
    /**
     * Copies the value of the argument into this brush's start color.
     */
    public void copyStartColorTo(final Color2 value) {
        value.copyTo(startColor);
    }
    
    public Color2 getEndColor() {
        return endColor;
    }
    
    /**
     * Copies the value of the argument into this brush's end color.
     */
    public void copyEndColorTo(final Color2 value) {
        value.copyTo(endColor);
    }
    
    public int getHatchStyle() {
        return hatchStyle;
    }
    
    public void setHatchStyle(final int value) {
        hatchStyle = value;
    }
    
    public HatchBrush() {
        super();
    }
}
