/*
 * Primitive holding horizontal and vertical ints, both write-only and stored without checks.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class Margins extends Primitive {
    private int horizontal;

    public final void setHorizontal(int value) {
        this.horizontal = value;
    }

    private int vertical;

    public final void setVertical(int value) {
        this.vertical = value;
    }
}
