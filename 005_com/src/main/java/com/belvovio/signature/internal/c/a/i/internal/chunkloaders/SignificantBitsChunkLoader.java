/*
 * Reads two 32-bit integers and one byte from the body and stores them on a
 * PngPhysicalDimensionsChunk as horizontal pixels per unit, vertical pixels per unit and a unit
 * specifier. The body length is not checked.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngPhysicalDimensionsChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;

class SignificantBitsChunkLoader extends ChunkLoader {
    @Override
    public int getChunkType() {
        return 0x70485973;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {
        PngPhysicalDimensionsChunk physChunk = new PngPhysicalDimensionsChunk();
        physChunk.setPixelsPerUnitX(stream.readInt32());
        physChunk.setPixelsPerUnitY(stream.readInt32());
        physChunk.setUnitSpecifier(stream.readByte());
        return physChunk;
    }
}
