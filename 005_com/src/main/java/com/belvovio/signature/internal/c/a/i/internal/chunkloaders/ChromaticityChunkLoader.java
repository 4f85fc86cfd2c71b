/*
 * Reads eight consecutive 32-bit integers as four points (white, red, green, blue) and stores them
 * on a new chromaticity chunk. The body length is not checked, because ChunkLoader.load seeks to
 * the recorded end afterwards.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChromaticityChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;
import com.belvovio.signature.internal.drawing.Point2;

class ChromaticityChunkLoader extends ChunkLoader {
    @Override
    public int getChunkType() {
        return 0x6348524D;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {
        PngChromaticityChunk chunk = new PngChromaticityChunk();
        // Java evaluates arguments left to right, so the first integer of each pair is X and the
        // second is Y.
        chunk.copyWhitePointTo(new Point2(stream.readInt32(), stream.readInt32()));
        chunk.copyRedPointTo(new Point2(stream.readInt32(), stream.readInt32()));
        chunk.copyGreenPointTo(new Point2(stream.readInt32(), stream.readInt32()));
        chunk.copyBluePointTo(new Point2(stream.readInt32(), stream.readInt32()));
        return chunk;
    }
}
