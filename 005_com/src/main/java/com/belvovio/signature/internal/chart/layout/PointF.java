/*
 * An immutable pair of floats used as a size or point. The float constructor turns NaN or negative
 * coordinates into 0, so (-3, NaN) becomes (0, 0).
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;

class PointF {

    private final float x;
    private final float y;
    private static final PointF EMPTY = new PointF(0, 0);

    public static PointF getEmpty() {
        return EMPTY;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    /**
     * This constructor does no clamping, so a negative or NaN width or height is kept.
     */
    public PointF(SizeF sizeF) {
        this.x = sizeF.getWidth();
        this.y = sizeF.getHeight();
    }

    public PointF(float x, float y) {
        if (DoubleUtils.isNaN(x) || x < 0) {
            x = 0;
        }
        if (DoubleUtils.isNaN(y) || y < 0) {
            y = 0;
        }
        this.x = x;
        this.y = y;
    }
}
