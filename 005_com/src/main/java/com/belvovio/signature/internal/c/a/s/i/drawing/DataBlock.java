/*
 * Shape2 that carries only a FixedBuffer reference, set and read without copying or checks.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public final class DataBlock extends Shape2 {
    private FixedBuffer buffer;

    public final FixedBuffer getBuffer() {
        return this.buffer;
    }

    public final void setBuffer(FixedBuffer value) {
        this.buffer = value;
    }
}
