/*
 * Does not copy the image data. It records the base stream, its offset and the data length,
 * leaving the bytes in the stream, and ChunkReader.read then skips past them.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.pngmodel.ImageDataChunk;
import com.aspose.tasks.private_.pngmodel.PngChunk;

class ImageDataChunkReader extends ChunkReader {
    @Override
    public int getType() {
        // "IDAT"
        return 1229209940;
    }

    @Override
    protected PngChunk parseBody(GifDataReader reader) {
        ImageDataChunk data = new ImageDataChunk();
        data.setOffset(reader.getBaseStream().getOffset());
        data.setStream(reader.getBaseStream());
        data.setLength(length);
        return data;
    }
}
