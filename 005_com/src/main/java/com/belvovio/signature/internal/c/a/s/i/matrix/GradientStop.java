/*
 * Holds one color and one float offset, both set only by the constructor, which overwrites the
 * Empty default even when given null.
 */
package com.belvovio.signature.internal.c.a.s.i.matrix;

public class GradientStop {
    private Color2 color = Color2.Empty;
    private float offset;

    public GradientStop(Color2 color, float offset) {
        this.color = color;
        this.offset = offset;
    }

    public final Color2 getColor() {
        return color;
    }

    public final float getOffset() {
        return offset;
    }
}
