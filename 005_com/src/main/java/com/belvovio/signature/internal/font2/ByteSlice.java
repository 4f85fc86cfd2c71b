package com.belvovio.signature.internal.font2;

/**
 * Represents a segment in an array.
 */
class ByteSlice {
    public ByteSlice(byte[] bytes) {
        this.data = bytes;
        this.offset = 0;
        // end is inclusive, so it is the last index; an empty array gives -1.
        this.end = data.length - 1;
    }

    /**
     * start and finish are stored without checks against the array bounds.
     */
    public ByteSlice(byte[] bytes, int start, int finish) {
        this.data = bytes;
        this.offset = start;
        this.end = finish;
    }

    /**
     * Gets the byte at the specified index.
     * @param i The index of the subject byte.
     */
    public final byte get(int i) {
        // Indexes the whole array, not from offset. With offset 5, get(0) still returns data[0].
        return data[i];
    }

    /**
     * Gets the array.
     */
    public final byte[] getArray() {
        return data;
    }

    /**
     * Gets the offset.
     */
    public final int getOffset() {
        return offset;
    }

    /**
     * Gets the end.
     */
    public final int getEnd() {
        return end;
    }

    private byte[] data;
    private int offset;
    private int end;
}
