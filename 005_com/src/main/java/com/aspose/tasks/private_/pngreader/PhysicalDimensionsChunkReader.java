/*
 * Reads two four-byte integers for pixels per unit on x and y and one unit byte. These nine bytes
 * come in the order PhysicalDimensionsChunk writes them, and any extra bytes are skipped by
 * ChunkReader.read.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.pngmodel.PhysicalDimensionsChunk;
import com.aspose.tasks.private_.pngmodel.PngChunk;

class PhysicalDimensionsChunkReader extends ChunkReader {
    @Override
    public int getType() {
        // "pHYs"
        return 1883789683;
    }

    @Override
    protected PngChunk parseBody(GifDataReader reader) {
        PhysicalDimensionsChunk chunk = new PhysicalDimensionsChunk();
        chunk.setPixelsPerUnitX(reader.readInt());
        chunk.setPixelsPerUnitY(reader.readInt());
        chunk.setUnitSpecifier(reader.readByte());
        return chunk;
    }
}
