/*
 * Segment over a long array, reporting eight bytes per element.
 */
package com.belvovio.signature.internal.c.a.s.i.segment;

class LongSegment extends PrimitiveSegment {
    public LongSegment(long[] data, int index, int offset) {
        super(data, index, offset);
    }

    @Override
    public int getElementSize() {
        return 8;
    }
}
