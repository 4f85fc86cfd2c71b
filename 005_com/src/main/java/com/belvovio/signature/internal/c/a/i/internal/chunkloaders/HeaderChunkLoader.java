/*
 * Parses the fixed-size image header chunk into a PngHeaderChunk: two 32-bit dimensions followed
 * by five one-byte fields. Any other length is rejected.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngHeaderChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;

class HeaderChunkLoader extends ChunkLoader {
    @Override
    public int getChunkType() {
        return 0x49484452;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {
        PngHeaderChunk chunk = new PngHeaderChunk();
        // 13 is 4 + 4 for the two dimensions, plus 1 for each of the five trailing byte fields.
        if (length != 13) {
            throw new CoreFormatException("Corrupted image header.");
        }

        // The first 32-bit field goes to height and the second to width. Masking to long keeps
        // them unsigned, so 0x80000000 becomes 2147483648 instead of a negative number.
        chunk.setHeight(stream.readInt32() & 0xFFFFFFFFL);
        chunk.setWidth(stream.readInt32() & 0xFFFFFFFFL);
        chunk.setBitDepth((byte) stream.readByte());
        chunk.setColorType(stream.readByte());
        chunk.setCompressionMethod((byte) stream.readByte());
        chunk.setFilterMethod((byte) stream.readByte());
        chunk.setInterlaceMethod((byte) stream.readByte());
        return chunk;
    }
}
