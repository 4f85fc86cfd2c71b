/*
 * Precomputes, for every possible packed source byte, the gray bytes its palette indices expand
 * to, and returns that 256-entry table to the PaletteIndexedConverter base.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;

class GrayPaletteBuilder extends PaletteIndexedConverter {
    public GrayPaletteBuilder(int rowIndex, int pixelIndex, int bytesPerRow, PixelFormat sourceFormat, Rectangle2 rect, PixelFormat destinationFormat, int bytesPerDestRow, PaletteReader destinationPalette) {
        super(rowIndex, pixelIndex, bytesPerRow, sourceFormat, rect.copy(), destinationFormat, bytesPerDestRow, destinationPalette);
    }

    @Override
    protected byte[][] buildPaletteTable(int[] palette) {
        // One entry per byte value 0..255; each index inside that byte yields three equal gray
        // bytes, written from the front of an entry of bytesPerGroup * pixelsPerByte bytes.
        byte[][] table = new byte[256][];
        int bytesPerIndex = this.bytesPerGroup * this.pixelsPerByte;
        for (int i = 0; i < 256; i++) {
            table[i] = new byte[bytesPerIndex];
            int destIdx = 0;
            for (int j = 0; j < this.pixelsPerByte; j++) {
                // Indices come from the most significant bits down: with 4 bits per pixel and
                // indexMask 0xF, byte 0xA3 gives index 10 for j = 0 and 3 for j = 1.
                int colorIdx = i >> 8 - (j + 1) * this.srcBitsPerPixel & this.indexMask;
                int rgb = palette[colorIdx];
                byte c1 = (byte) (rgb >> 16 & 0xFF);
                byte c2 = (byte) (rgb >> 8 & 0xFF);
                byte c3 = (byte) (rgb & 0xFF);
                // BT.709 weights on red, green and blue, truncated toward zero; pure green
                // 0x00FF00 gives 182.
                int luminance = (int) (0.2126D * (c1 & 0xFF) + 0.7152D * (c2 & 0xFF) + 0.0722D * (c3 & 0xFF));
                byte b = (byte) luminance;
                table[i][destIdx++] = b;
                table[i][destIdx++] = b;
                table[i][destIdx++] = b;
            }
        }
        return table;
    }
}
