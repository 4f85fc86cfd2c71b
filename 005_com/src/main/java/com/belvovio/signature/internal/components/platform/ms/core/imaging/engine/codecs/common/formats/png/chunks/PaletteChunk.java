/*
 * Builds the PLTE chunk body from a NodeContainer palette, writing each 32-bit entry as three
 * bytes of red, green and blue after the tag.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks;

import com.belvovio.signature.internal.components.platform.ms.conversion.Operators;
import com.belvovio.signature.internal.ms.core.io.buffer.BigEndianConverter;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.pixels.NodeContainer;

public class PaletteChunk extends PngChunk {
    private NodeContainer palette;

    public PaletteChunk(NodeContainer palette) {
        this.palette = palette;
    }

    @Override
    protected byte[] getChunkData() {
        // Three bytes per entry after the tag; e.g. 16 entries give 4 + 48 = 52 bytes and a length
        // field of 48.
        byte[] data = new byte[4 + palette.getEntriesCount() * 3];

        //Tag: PLTE
        BigEndianConverter.writeBigEndianBytesUInt32(1347179589L, data, 0);
        int pos = 4;
        for (int i = 0; i < palette.getEntriesCount(); i++) {
            // The top byte of each 32-bit entry is dropped; only bits 0 to 23 reach the chunk.
            int rgb = palette.getArgb32Entries()[i];
            byte r = Operators.castToByte((rgb >> 16) & 0x000000ff, 9);
            byte g = Operators.castToByte((rgb >> 8) & 0x000000ff, 9);
            byte bBits = Operators.castToByte(rgb & 0x000000ff, 9);
            data[pos++] = r;
            data[pos++] = g;
            data[pos++] = bBits;
        }

        return data;
    }
}
