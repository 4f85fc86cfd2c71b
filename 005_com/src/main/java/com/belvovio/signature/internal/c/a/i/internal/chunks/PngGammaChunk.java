/*
 * Turns the single gamma value set through setGamma into a chunk body for PngChunk.writeTo to
 * frame.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Represents gAMA PNG chunk.
 */
public class PngGammaChunk extends PngChunk {
    private int gamma;

    public void setGamma(int value) {
        gamma = value;
    }

    public PngGammaChunk() {
    }

    /**
     * Builds the chunk data.
     */
    @Override
    protected byte[] buildData() {
        byte[] data = new byte[8];
        BigEndianConverter.writeLong(1732332865, data, 0);
        // The mask writes the int as unsigned 32 bits, and the 8-byte body gives a length field of
        // 4.
        BigEndianConverter.writeLong(gamma & 0xFFFFFFFFL, data, 4);
        return data;
    }
}
