/*
 * Reads the terminating chunk, whose body must be empty. It reads nothing and produces a
 * PngEndChunk.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageStreamException;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngEndChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;

class EndChunkLoader extends ChunkLoader {
    @Override
    public int getChunkType() {
        return 0x49454E44;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {
        // A nonzero length in the header is rejected rather than skipped.
        if (length != 0) {
            throw new ImageStreamException("Invalid end of image marker.");
        }

        return new PngEndChunk();
    }
}
