/*
 * Chooses the segment subtype from the runtime type of data. Null data or a negative index or
 * offset gives an EmptySegment; byte, short, int and long arrays get their sized segments;
 * anything else, other array types included, becomes an ObjectSegment.
 */
package com.belvovio.signature.internal.c.a.s.i.segment;

class SegmentFactory {
    public static ArraySegment create(Object data, int index, int offset) {
        if (data == null || index < 0 || offset < 0) {
            return new EmptySegment(index, offset);
        }

        if (data instanceof byte[]) {
            return new ByteSegment((byte[]) data, index, offset);
        } else if (data instanceof short[]) {
            return new ShortSegment((short[]) data, index, offset);
        } else if (data instanceof int[]) {
            return new IntSegment((int[]) data, index, offset);
        } else if (data instanceof long[]) {
            return new LongSegment((long[]) data, index, offset);
        } else {
            return new ObjectSegment<Object>(data, index, offset);
        }
    }
}
