/*
 * Segment for rejected input; all instances share one placeholder, so equal offsets compare equal.
 */
package com.belvovio.signature.internal.c.a.s.i.segment;

class EmptySegment extends ArraySegment {
    private static final Object EMPTY_DATA = new Object();

    public EmptySegment(int index, int offset) {
        super(EMPTY_DATA, index, offset);
    }
}
