/*
 * Primitive recording width, height and depth as ints. All three are write-only and accept any
 * value, including negatives.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class FrameBounds extends Primitive {
    private int width;

    public final void setWidth(int value) {
        this.width = value;
    }

    private int height;

    public final void setHeight(int value) {
        this.height = value;
    }

    private int depth;

    public final void setDepth(int value) {
        this.depth = value;
    }
}
