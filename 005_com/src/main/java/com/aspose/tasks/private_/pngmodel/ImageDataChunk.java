/*
 * Represents an image-data chunk in two forms. When read, it records the source stream, an offset
 * and the data length instead of the bytes. When written, encodeBody emits the type tag followed
 * by the bytes passed to setData.
 */
package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.imaging2.BigEndianConverter;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;

public class ImageDataChunk extends PngChunk {
    private Stream stream;
    private long offset;
    private int length;
    private byte[] data;

    public void setData(byte[] value) {
        data = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long value) {
        offset = value;
    }

    public Stream getStream() {
        return stream;
    }

    public void setStream(Stream value) {
        stream = value;
    }

    @Override
    protected byte[] encodeBody() {
        byte[] body = new byte[4];
        // "IDAT"
        BigEndianConverter.writeLong(1229209940L, body, 0);
        // Only bytes set through setData are written; stream, offset and length play no part. A
        // chunk that was only read therefore needs setData before writeTo.
        MemoryStream target = new MemoryStream();
        target.write(body, 0, body.length);
        target.write(data, 0, data.length);
        return target.toByteArray();
    }
}
