/*
 * Parses the image header into a HeaderChunk after checking that its data length is exactly 13
 * bytes. These are two four-byte integers for width and height, then five single bytes in the
 * order HeaderChunk.encodeBody writes them.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.pngmodel.HeaderChunk;
import com.aspose.tasks.private_.pngmodel.PngChunk;
import com.aspose.tasks.private_.errors.RangeError;

class HeaderChunkReader extends ChunkReader {
    @Override
    public int getType() {
        // "IHDR"
        return 1229472850;
    }

    @Override
    protected PngChunk parseBody(GifDataReader reader) {
        HeaderChunk segment = new HeaderChunk();
        // The length is checked before anything is read, so a short or long header throws
        // RangeError instead of reading into the next chunk.
        if (length != 0x0d)
            throw new RangeError("Corrupted image header.");

        segment.setWidth(NumericConverter.toNumber(reader.readInt(), 9));
        segment.setHeight(NumericConverter.toNumber(reader.readInt(), 9));
        segment.setBitDepth(NumericConverter.toByte(reader.readByte(), 9));
        segment.setColorType(reader.readByte());
        segment.setCompressionMethod(NumericConverter.toByte(reader.readByte(), 9));
        segment.setFilterMethod(NumericConverter.toByte(reader.readByte(), 9));
        segment.setInterlaceMethod(NumericConverter.toByte(reader.readByte(), 9));
        return segment;
    }
}
