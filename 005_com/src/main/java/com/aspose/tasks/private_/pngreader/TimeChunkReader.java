/*
 * Recognises the tIME type and returns null from parseBody, so ChunkReader.read skips the time
 * data and it is never modelled.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.pngmodel.PngChunk;

class TimeChunkReader extends ChunkReader {
    @Override
    public int getType() {
        // "tIME"
        return 1950960965;
    }

    @Override
    protected PngChunk parseBody(GifDataReader reader) {
        return null;
    }
}
