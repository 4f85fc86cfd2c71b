/*
 * Base chunk model: subclasses build the type plus data in encodeBody, and writeTo adds the length
 * field and CRC around it.
 */
package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.checksum.Crc32;
import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.io.MemoryStream;

public abstract class PngChunk {
    public void writeTo(GifDataReader writer) {
        MemoryStream body = new MemoryStream(encodeBody());
        Crc32 crcFactory = new Crc32();
        // The body begins with the four-byte type, which the length excludes; for example, a
        // 17-byte header body gives 13.
        long length = body.getLength() - 4;
        int crc = crcFactory.compute(body);
        writer.writeInt(NumericConverter.toNumber(length, 11));
        writer.write(body.toByteArray(), 0, NumericConverter.toUnsigned(body.getLength(), 11));
        writer.writeInt(NumericConverter.toNumber(crc, 9));
    }

    /**
     * Must return the four-byte big-endian type followed by the chunk data.
     */
    protected abstract byte[] encodeBody();
}
