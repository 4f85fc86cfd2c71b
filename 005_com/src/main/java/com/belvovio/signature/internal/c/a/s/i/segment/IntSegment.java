/*
 * Segment over an int array, reporting four bytes per element.
 */
package com.belvovio.signature.internal.c.a.s.i.segment;

class IntSegment extends PrimitiveSegment {
    public IntSegment(int[] data, int index, int offset) {
        super(data, index, offset);
    }

    @Override
    public int getElementSize() {
        return 4;
    }
}
