/*
 * Frames a chunk for output: getChunkData supplies the tag and data, and writeTo writes the
 * length, those bytes, and a CRC-32 computed over them, through the PngOutputStream.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks;

import com.belvovio.signature.internal.components.platform.ms.conversion.Operators;
import com.belvovio.signature.internal.components.platform.ms.core.checksum.crc.Crc32;
import com.belvovio.signature.internal.components.platform.ms.system.io.DisposableStream;
import com.belvovio.signature.internal.ms.core.png.writer.PngOutputStream;

public abstract class PngChunk {
    public void writeTo(PngOutputStream outputStream) {
        DisposableStream chunkStream = new DisposableStream(getChunkData());
        Crc32 crc = new Crc32();

        // the length field does not count the 4-byte chunk type
        long chunkSize = chunkStream.getLength() - 4L;
        int crc_value = crc.compute(chunkStream);

        outputStream.write4Bytes(Operators.castToUInt32(chunkSize, 11));
        outputStream.write(chunkStream.toArray(), 0, Operators.castToInt32(Long.valueOf(chunkStream.getLength()), 11));
        outputStream.write4Bytes(Operators.castToUInt32(crc_value, 9));
    }

    /**
     * Must return the 4-byte chunk tag followed by the data; e.g. a 4-byte array gives a length
     * field of 0.
     */
    protected abstract byte[] getChunkData();
}
