/*
 * Builds the body of the image-closing chunk, which holds only the four-byte type code, so writeTo
 * emits a length field of 0 followed by the CRC.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Represents IEND PNG chunk.
 */
public class PngEndChunk extends PngChunk {
    public PngEndChunk() {
    }

    /**
     * Builds the chunk data.
     */

    @Override
    protected byte[] buildData() {
        byte[] data = new byte[4];
        BigEndianConverter.writeLong(1229278788, data, 0);
        return data;
    }
}
