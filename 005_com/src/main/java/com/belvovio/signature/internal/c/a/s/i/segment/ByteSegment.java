/*
 * Segment over a byte array, reporting one byte per element.
 */
package com.belvovio.signature.internal.c.a.s.i.segment;

class ByteSegment extends PrimitiveSegment {
    public ByteSegment(byte[] data, int index, int offset) {
        super(data, index, offset);
    }

    @Override
    public int getElementSize() {
        return 1;
    }
}
