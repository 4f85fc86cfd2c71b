/*
 * Steps an index over the positions of a SegmentedByteReader, starting just before the first
 * position.
 */
package com.belvovio.signature.internal.c.a.s.i.font2;

class ReaderCursor {

    protected SegmentedByteReader reader;
    protected int index;

    public ReaderCursor(SegmentedByteReader r) {
        this.reader = r;
        this.index = -1;
    }

    public final boolean advance() {
        // The length is read on every call. With length 3 the index goes 0, 1, 2 and the fourth
        // call returns false; length 0 returns false at once.
        if (this.index < this.reader.currentLength() - 1L) {
            ++this.index;
            return true;
        } else {
            return false;
        }
    }

    public final int getIndex() {
        return this.index;
    }

    public final SegmentedByteReader getReader() {
        return this.reader;
    }
}
