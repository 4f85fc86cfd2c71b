/*
 * Segment over a short array, reporting two bytes per element.
 */
package com.belvovio.signature.internal.c.a.s.i.segment;

class ShortSegment extends PrimitiveSegment {
    public ShortSegment(short[] data, int index, int offset) {
        super(data, index, offset);
    }

    @Override
    public int getElementSize() {
        return 2;
    }
}
