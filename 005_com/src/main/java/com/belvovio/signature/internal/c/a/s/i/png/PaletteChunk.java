/*
 * Serialises the colors read from a PaletteReader as three bytes each after the 4-byte type.
 */
package com.belvovio.signature.internal.c.a.s.i.png;

import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BigEndianConverter;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;

public class PaletteChunk extends NodeContainer
{
    private PaletteReader palette;
    
    /**
     * The reader is kept by reference and read only when buildData runs.
     */
    public PaletteChunk(final PaletteReader palette) {
        this.palette = palette;
    }
    
    @Override
    protected byte[] buildData() {
        // The size is 4 plus 3 per entry, with getWidth() giving the entry count; two entries give
        // 10 bytes and a stored length of 6.
        final byte[] data = new byte[4 + this.palette.getWidth() * 3];
        // chunk type "PLTE"
        BigEndianConverter.writeLong(1347179589L, data, 0);
        int position = 4;
        for (int i = 0; i < this.palette.getWidth(); ++i) {
            // Each entry is a packed int and only bits 16 to 23, 8 to 15 and 0 to 7 are written,
            // so 0x00FF8040 becomes FF 80 40 and any top byte is dropped.
            final int color = this.palette.getLengths()[i];
            final byte red = TypeHelper.toByte(color >> 16 & 0xFF, 9);
            final byte green = TypeHelper.toByte(color >> 8 & 0xFF, 9);
            final byte blue = TypeHelper.toByte(color & 0xFF, 9);
            data[position++] = red;
            data[position++] = green;
            data[position++] = blue;
        }
        return data;
    }
}
