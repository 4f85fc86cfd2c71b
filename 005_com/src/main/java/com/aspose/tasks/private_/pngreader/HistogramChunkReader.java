/*
 * Reads the histogram as length / 2 two-byte values; for example, a 6-byte body yields three
 * frequencies.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.pngmodel.HistogramChunk;
import com.aspose.tasks.private_.pngmodel.PngChunk;

class HistogramChunkReader extends ChunkReader {
    @Override
    public int getType() {
        // "hIST"
        return 1749635924;
    }

    @Override
    protected PngChunk parseBody(GifDataReader reader) {
        HistogramChunk segment = new HistogramChunk();
        // Integer division drops an odd trailing byte, which ChunkReader.read then skips.
        segment.setFrequencies(new int[length / 2]);
        for (int i = 0; i < (length / 2); i++) {
            segment.getFrequencies()[i] = reader.disposeStream();
        }
        return segment;
    }
}
