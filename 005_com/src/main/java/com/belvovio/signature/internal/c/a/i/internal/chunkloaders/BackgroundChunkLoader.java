/*
 * Decodes a chunk whose body is 1, 2 or 6 bytes long into one of three small-value chunk objects.
 * The shape is chosen only by the length that ChunkLoader.load stores from the header before it
 * calls readChunk.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageStreamException;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngBackgroundChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngColorKeyChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngSingleByteChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngSmallValueChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;

class BackgroundChunkLoader extends ChunkLoader {
    @Override
    public int getChunkType() {
        return 0x624B4744;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {
        // length is the body size taken from the header. One byte gives a single-byte value, two
        // bytes a 16-bit background index, and six bytes three 16-bit samples. Any other size
        // falls through to the exception below.
        switch (length) {
            case 1: {
                PngSmallValueChunk chunk = new PngSingleByteChunk();
                ((PngSingleByteChunk) chunk).setValue(stream.readByte());
                return chunk;
            }
            case 2: {
                PngSmallValueChunk chunk = new PngBackgroundChunk();
                ((PngBackgroundChunk) chunk).setBackgroundIndex(stream.readUInt16());
                return chunk;
            }
            case 6: {
                PngSmallValueChunk chunk = new PngColorKeyChunk();
                // Packs the three samples behind an opaque alpha byte, so samples 1, 2 and 3 give
                // 0xFF010203.
                int colorValue = 0xFF000000 | (stream.readUInt16() & 0xFFFF) << 16 | (stream.readUInt16() & 0xFFFF) << 8 | stream.readUInt16() & 0xFFFF;
                ((PngColorKeyChunk) chunk).setColorValue(colorValue);
                return chunk;
            }
        }

        throw new ImageStreamException("Corrupt chunk.");
    }
}
