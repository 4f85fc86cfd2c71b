/*
 * Recognises the zTXt type but reads none of its data and returns an empty TextChunk;
 * ChunkReader.read then skips the body by length.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.pngmodel.PngChunk;
import com.aspose.tasks.private_.pngmodel.TextChunk;

class CompressedTextChunkReader extends ChunkReader {
    @Override
    public int getType() {
        // "zTXt"
        return 2052348020;
    }

    @Override
    protected PngChunk parseBody(GifDataReader reader) {
        return new TextChunk();
    }
}
