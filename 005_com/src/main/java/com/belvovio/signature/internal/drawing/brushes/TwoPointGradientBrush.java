/*
 * Linear gradient brush that adds one color blend, created by BrushConverter and validated before
 * replacement. It exposes the three LinearGradientBrushBase constructors: a default unit
 * rectangle, two points, or a rectangle with an angle.
 */
package com.belvovio.signature.internal.drawing.brushes;

import com.belvovio.signature.internal.drawing.ColorBlend;
import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.c.a.i.internal.brushconvert.BrushConverter;
import com.belvovio.signature.internal.drawing.system.SerializableType;

@SerializableType
public final class TwoPointGradientBrush extends LinearGradientBrushBase {
    
    private ColorBlend wrapMode2 = BrushConverter.createColorBlend();
    
    public ColorBlend getWrapMode2() {
        return wrapMode2;
    }
    
    /**
     * Validation runs before assignment, so if it throws, the previous blend stays.
     */
    public void setWrapMode2(final ColorBlend value) {
        BrushConverter.validateBlend(value, "value");
        wrapMode2 = value;
    }
    
    public TwoPointGradientBrush() {
        super();
    }
    
    /**
     * Copies of both points go to the base constructor, which rejects identical points and derives
     * the rectangle and angle from them.
     */
    public TwoPointGradientBrush(final PointF point1, final PointF point2) {
        super(point1.copy(), point2.copy());
    }
    
    /**
     * The rectangle goes to normalizeSize, which changes the caller's object when its width or
     * height is zero.
     */
    public TwoPointGradientBrush(final RectangleF rect, final float angle, final boolean scalable) {
        super(rect, angle, scalable);
    }
}
