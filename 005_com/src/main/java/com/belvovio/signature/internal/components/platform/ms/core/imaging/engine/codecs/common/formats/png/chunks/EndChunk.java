/*
 * Builds the IEND chunk body, which is the tag alone, so PngChunk writes it with a length field of
 * 0.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks;

import com.belvovio.signature.internal.ms.core.io.buffer.BigEndianConverter;

public class EndChunk extends PngChunk {
    @Override
    protected byte[] getChunkData() {
        byte[] data = new byte[4];

        //Tag: IEND
        BigEndianConverter.writeBigEndianBytesUInt32(1229278788L, data, 0);

        return data;
    }
}
