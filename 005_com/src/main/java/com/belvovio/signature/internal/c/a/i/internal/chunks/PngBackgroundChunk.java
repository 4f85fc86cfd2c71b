package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Represents bKGD PNG chunk.
 */
public class PngBackgroundChunk extends PngSmallValueChunk {
    private int backgroundIndex;

    public void setBackgroundIndex(int value) {
        backgroundIndex = value;
    }

    public PngBackgroundChunk() {
    }

    /**
     * Builds chunk data.
     */
    @Override
    protected byte[] buildData() {
        // Six bytes: the chunk type, then the index as a two-byte big-endian field.
        byte[] data = new byte[6];
        BigEndianConverter.writeLong(1649100612, data, 0);
        // The value follows the 4-byte chunk type
        BigEndianConverter.writeTwoBytes(backgroundIndex, data, 4);
        return data;
    }
}
