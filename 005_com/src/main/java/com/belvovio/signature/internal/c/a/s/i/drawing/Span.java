/*
 * Primitive holding write-only start and end ints, with no check that start precedes end.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class Span extends Primitive {
    private int start;

    public final void setStart(int value) {
        this.start = value;
    }

    private int end;

    public final void setEnd(int value) {
        this.end = value;
    }
}
