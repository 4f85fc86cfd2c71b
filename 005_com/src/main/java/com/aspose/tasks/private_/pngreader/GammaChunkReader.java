/*
 * Reads the gamma chunk's single four-byte integer into a GammaChunk, which writes that integer
 * back after the type tag; any further bytes are skipped by ChunkReader.read.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.pngmodel.GammaChunk;
import com.aspose.tasks.private_.pngmodel.PngChunk;

class GammaChunkReader extends ChunkReader {
    @Override
    public int getType() {
        // "gAMA"
        return 1732332865;
    }

    @Override
    protected PngChunk parseBody(GifDataReader reader) {
        GammaChunk chunk = new GammaChunk();
        chunk.setGamma(reader.readInt());
        return chunk;
    }

}
