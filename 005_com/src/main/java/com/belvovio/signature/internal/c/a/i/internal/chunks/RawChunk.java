/*
 * Holds an uninterpreted chunk body and serializes it by putting the type code that RawChunkLoader
 * matches in front of it.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.drawing.bridge.ArrayHelper;

public class RawChunk extends PngChunk {
    private byte[] data = ArrayHelper.EMPTY_BYTES;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        data = value;
    }

    public RawChunk() {
    }

    public RawChunk(byte[] data) {
        this.data = data;
    }


    @Override
    protected byte[] buildData() {
        // Output is four bytes reserved for the type code followed by the body, so a 3-byte body
        // produces 7 bytes.
        byte[] result = new byte[4 + data.length];
        BigEndianConverter.writeLong(0x74524E53, result, 0);
        System.arraycopy(data, 0, result, 4, data.length);
        return result;
    }
}
