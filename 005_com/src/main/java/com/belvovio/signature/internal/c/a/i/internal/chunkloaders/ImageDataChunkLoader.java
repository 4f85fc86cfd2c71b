/*
 * Creates a PngDataChunk that points at the image data instead of copying it. It keeps the source
 * stream and its current position, and leaves ChunkLoader.load to skip over the body.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngDataChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;

class ImageDataChunkLoader extends ChunkLoader {
    @Override
    public int getChunkType() {
        return 0x49444154;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {
        PngDataChunk chunk = new PngDataChunk();
        chunk.setStreamOffset(stream.getSourceStream().getPosition());
        chunk.setSourceStream(stream.getSourceStream());
        // The body length is what gets stored here, through setChunkIndex.
        chunk.setChunkIndex(length);
        return chunk;
    }
}
