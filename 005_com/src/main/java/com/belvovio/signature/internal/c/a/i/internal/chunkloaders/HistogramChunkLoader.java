/*
 * Reads the chunk body as a sequence of unsigned 16-bit frequencies into a new histogram chunk.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngHistogramChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;

class HistogramChunkLoader extends ChunkLoader {
    @Override
    public int getChunkType() {
        return 0x68495354;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {
        PngHistogramChunk chunk = new PngHistogramChunk();
        // There is one entry per two bytes, rounded down: a length of 10 gives 5 entries, and an
        // odd trailing byte is never read.
        chunk.setFrequencies(new int[length / 2]);
        for (int i = 0; i < length / 2; i++) {
            chunk.getFrequencies()[i] = stream.readUInt16();
        }
        return chunk;
    }
}
