/*
 * Recognises the sBIT type only so its data is skipped; parseBody returns null, so callers get no
 * chunk model for it.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.pngmodel.PngChunk;

class SkippedChunkReader extends ChunkReader {
    @Override
    public int getType() {
        // "sBIT"
        return 1933723988;
    }

    @Override
    protected PngChunk parseBody(GifDataReader reader) {
        return null;
    }
}
