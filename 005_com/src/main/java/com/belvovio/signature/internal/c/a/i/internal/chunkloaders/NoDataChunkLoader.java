/*
 * Matches its type code but reads nothing from the body and returns an empty PngTextChunk.
 * ChunkLoader.load then seeks past the body to the CRC.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngTextChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;

class NoDataChunkLoader extends ChunkLoader {
    @Override
    public int getChunkType() {
        return 0x7A545874;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {
        return new PngTextChunk();
    }
    
}
