/*
 * Reads the chromaticity chunk as eight consecutive four-byte integers, paired in order as the
 * white point, red, green and blue x,y values, matching the order ChromaticityChunk writes them.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.pngmodel.ChromaticityChunk;
import com.aspose.tasks.private_.pngmodel.PngChunk;

class ChromaticityChunkReader extends ChunkReader {
    @Override
    public int getType() {
        // "cHRM"
        return 1665684045;
    }

    @Override
    protected PngChunk parseBody(GifDataReader reader) {
        ChromaticityChunk segment = new ChromaticityChunk();
        // Java evaluates arguments left to right, so the first readInt is x and the second is y.
        segment.readWhitePoint(new Dimension2(reader.readInt(), reader.readInt()));
        segment.readRed(new Dimension2(reader.readInt(), reader.readInt()));
        segment.readGreen(new Dimension2(reader.readInt(), reader.readInt()));
        segment.readBlue(new Dimension2(reader.readInt(), reader.readInt()));
        return segment;
    }
}
