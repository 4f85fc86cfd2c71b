/*
 * Shape3 subclass holding write-only length and offset ints plus a FixedBuffer reference. Nothing
 * checks that length or offset fit the buffer's capacity.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class Segment extends Shape3 {
    private int length;

    public final void setLength(int value) {
        this.length = value;
    }

    private int offset;

    public final void setOffset(int value) {
        this.offset = value;
    }

    private FixedBuffer buffer;

    public final FixedBuffer getBuffer() {
        return this.buffer;
    }

    public final void setBuffer(FixedBuffer value) {
        this.buffer = value;
    }
}
