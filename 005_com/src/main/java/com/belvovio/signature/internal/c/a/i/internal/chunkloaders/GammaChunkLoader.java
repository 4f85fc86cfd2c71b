/*
 * Reads one 32-bit integer from the chunk body and stores it unchanged as the gamma value. Any
 * bytes after the first four are skipped by ChunkLoader.load.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngGammaChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;

class GammaChunkLoader extends ChunkLoader {
    @Override
    public int getChunkType() {
        return 0x67414D41;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {
        PngGammaChunk chunk = new PngGammaChunk();
        chunk.setGamma(stream.readInt32());
        return chunk;
    }
}
