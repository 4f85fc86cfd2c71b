/*
 * Accepts the end chunk only when its data length is zero, throwing WriteError otherwise. It
 * returns a fresh ImageEndChunk whose encoding is again just the type tag.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.streamerrors.WriteError;
import com.aspose.tasks.private_.pngmodel.ImageEndChunk;
import com.aspose.tasks.private_.pngmodel.PngChunk;

class ImageEndChunkReader extends ChunkReader {
    @Override
    public int getType() {
        // "IEND"
        return 1229278788;
    }

    @Override
    protected PngChunk parseBody(GifDataReader reader) {
        if (length != 0)
            throw new WriteError("Invalid end of image marker.");

        return new ImageEndChunk();
    }
}
