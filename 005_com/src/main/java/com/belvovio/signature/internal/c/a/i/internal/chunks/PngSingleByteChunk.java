package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Represents bKGD PNG chunk holding a single-byte value.
 */
public class PngSingleByteChunk extends PngSmallValueChunk {
    public PngSingleByteChunk() {
    }

    private int value;

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Builds the chunk data.
     */

    @Override
    protected byte[] buildData() {
        // Five bytes: the chunk type and one value byte.
        byte[] data = new byte[5];
        BigEndianConverter.writeLong(1649100612, data, 0);
        // Only the low 8 bits are kept, so 300 is stored as 44.
        data[4] = (byte) value;
        return data;
    }
}
