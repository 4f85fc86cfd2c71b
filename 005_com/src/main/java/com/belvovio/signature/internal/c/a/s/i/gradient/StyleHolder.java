/*
 * Wraps one StrokeStyle reference so it can be passed along and read back.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

public final class StyleHolder {
    StrokeStyle style;

    public StyleHolder(StrokeStyle style) {
        this.style = style;
    }

    public StrokeStyle getStyle() {
        return style;
    }
}
