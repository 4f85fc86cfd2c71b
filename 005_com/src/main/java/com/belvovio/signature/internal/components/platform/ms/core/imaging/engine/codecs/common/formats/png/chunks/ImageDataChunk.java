/*
 * Builds an IDAT chunk body by joining the tag with a block of already-compressed image data
 * supplied through setData.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks;

import com.belvovio.signature.internal.components.platform.ms.system.io.DisposableStream;
import com.belvovio.signature.internal.ms.core.io.buffer.BigEndianConverter;

public class ImageDataChunk extends PngChunk {
    private byte[] data;

    public void setData(byte[] value) {
        data = value;
    }

    @Override
    protected byte[] getChunkData() {
        byte[] typeBytes = new byte[4];
        //Tag: IDAT
        BigEndianConverter.writeBigEndianBytesUInt32(1229209940L, typeBytes, 0);
        DisposableStream stream = new DisposableStream();

        stream.write(typeBytes, 0, typeBytes.length);
        // setData must be called before writeTo; a null array fails at data.length.
        stream.write(data, 0, data.length);

        return stream.toArray();
    }
}
