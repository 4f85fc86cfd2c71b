/*
 * Shape2 holding an IntArrayRecord style, a raw byte array and a FixedBuffer. Style is write-only,
 * while data and buffer return the same instances that were set.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public final class Pattern2 extends Shape2 {
    private IntArrayRecord style;

    public final void setStyle(IntArrayRecord value) {
        this.style = value;
    }

    private byte[] data;

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }

    private FixedBuffer buffer;

    public final FixedBuffer getBuffer() {
        return this.buffer;
    }

    public final void setBuffer(FixedBuffer value) {
        this.buffer = value;
    }
}
