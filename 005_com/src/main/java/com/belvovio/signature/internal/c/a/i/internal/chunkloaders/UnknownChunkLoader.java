/*
 * Matches its type code yet always returns null from readChunk. A chunk of that type therefore
 * loads as null, while ChunkLoader.load still skips its body and reads its CRC.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;

class UnknownChunkLoader extends ChunkLoader {
    @Override
    public int getChunkType() {
        return 0x73424954;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {
        return null;
    }
}
