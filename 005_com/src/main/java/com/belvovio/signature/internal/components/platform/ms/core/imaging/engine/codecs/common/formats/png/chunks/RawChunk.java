/*
 * Builds a tRNS chunk body by putting the tag in front of a caller-supplied byte array copied in
 * unchanged.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks;

import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.ms.core.io.buffer.BigEndianConverter;

public class RawChunk extends PngChunk {
    private byte[] bytes;

    public void setBytes(byte[] data) {
        bytes = data;
    }

    @Override
    protected byte[] getChunkData() {
        byte[] data = new byte[4 + bytes.length];

        //Tag: tRNS
        BigEndianConverter.writeBigEndianBytesUInt32(1951551059L, data, 0);
        // setBytes must be called before writeTo; the array's length becomes the chunk's length
        // field.
        ArrayConverter.copy(ArrayConverter.wrap(bytes), 0, ArrayConverter.wrap(data), 4, bytes.length);

        return data;
    }
}
