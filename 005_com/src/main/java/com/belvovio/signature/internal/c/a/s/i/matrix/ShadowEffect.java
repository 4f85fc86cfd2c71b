/*
 * Gradient fill of kind 4, PathGradient in BrushType, tied to a TextLine target and holding two
 * PointF values of its own. The constructor and applyColorFormat copy the given point into the
 * existing colorFormat object with copyTo, so the field never refers to the caller's object, and
 * applySecondaryFormat does the same for secondaryFormat, which no getter exposes.
 */
package com.belvovio.signature.internal.c.a.s.i.matrix;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;

public class ShadowEffect extends GradientFill {
    private PointF colorFormat = new PointF();
    /**
     * The target.
     */
    private TextLine target;
    private PointF secondaryFormat = new PointF();

    public ShadowEffect(TextLine target, PointF colorFormat) {
        super(4);
        this.target = target;
        colorFormat.copyTo(this.colorFormat);
    }

    public final TextLine getTarget() {
        return target;
    }

    public final PointF getColorFormat() {
        return colorFormat;
    }

    /**
     * Applies the color format.
     *
     * @param value The value.
     */
    public final void applyColorFormat(PointF value) {
        value.copyTo(colorFormat);
    }

    /**
     * Applies the secondary format.
     *
     * @param value The value.
     */
    public final void applySecondaryFormat(PointF value) {
        value.copyTo(secondaryFormat);
    }
}
