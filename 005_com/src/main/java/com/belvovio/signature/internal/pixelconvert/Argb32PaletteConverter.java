/*
 * Builds the lookup table that turns one packed byte of palette indices into 32-bit pixels, four
 * bytes each in the order blue, green, red, alpha. The inherited row loop then copies slices of
 * these entries into the destination.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class Argb32PaletteConverter extends PaletteIndexedConverter {
    public Argb32PaletteConverter(int width, int height, int sourceLineSize,
                                  PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
                                  PixelFormat destinationPixelFormat, int destinationLineSize,
                                  PaletteReader palette) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize, palette);
    }

    @Override
    protected byte[][] buildPaletteTable(int[] flatPalette) {
        byte[][] result = new byte[256][];
        int bytesPerPixelGroup = bytesPerGroup * pixelsPerByte;

        for (int whole_index = 0; whole_index < 0x100; whole_index++) {
            result[whole_index] = new byte[bytesPerPixelGroup];
            int pixIdx = 0;
            for (int i = 0; i < pixelsPerByte; i++) {
                // Indices are taken from the most significant bits first: with 2 bits per pixel,
                // byte 0xD2 yields 3, 1, 0 and 2.
                int index = 0xff & (whole_index >> (8 - (i + 1) * srcBitsPerPixel));
                int argb32 = flatPalette[index & indexMask];
                // No mask is needed for alpha because the byte cast keeps only bits 24-31. Palette
                // color 0x80FF0000 is stored as 00 00 FF 80, and each pixel writes four bytes, so
                // bytesPerGroup must be 4.
                byte a = (byte) ((argb32 >> 24));
                byte r = (byte) ((argb32 >> 16) & 0xff);
                byte g = (byte) ((argb32 >> 8) & 0xff);
                byte b = (byte) (argb32 & 0xff);

                result[whole_index][pixIdx++] = b;
                result[whole_index][pixIdx++] = g;
                result[whole_index][pixIdx++] = r;
                result[whole_index][pixIdx++] = a;
            }
        }
        return result;
    }
}
