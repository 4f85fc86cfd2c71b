/*
 * Copies the whole chunk body into a RawChunk byte array of the length the header declared,
 * without interpreting it.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.RawChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;

class RawChunkLoader extends ChunkLoader {
    @Override
    public int getChunkType() {
        return 0x74524E53;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {
        RawChunk chunk = new RawChunk();
        // A zero length gives an empty array and reads nothing.
        chunk.setData(new byte[length]);
        stream.read(chunk.getData(), 0, chunk.getData().length);
        return chunk;
    }
}
