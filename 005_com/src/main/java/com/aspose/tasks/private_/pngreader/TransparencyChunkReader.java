/*
 * Copies all length bytes of the transparency data into a TransparencyChunk without interpreting
 * them; TransparencyChunk writes the same bytes back after the type tag.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.pngmodel.PngChunk;
import com.aspose.tasks.private_.pngmodel.TransparencyChunk;

class TransparencyChunkReader extends ChunkReader {
    @Override
    public int getType() {
        // "tRNS"
        return 1951551059;
    }

    @Override
    protected PngChunk parseBody(GifDataReader reader) {
        TransparencyChunk segment = new TransparencyChunk();

        // The array is sized from the header length, so an empty chunk yields an empty array.
        segment.setTransparency(new byte[length]);
        reader.read(segment.getTransparency(), 0, segment.getTransparency().length);

        return segment;
    }
}
