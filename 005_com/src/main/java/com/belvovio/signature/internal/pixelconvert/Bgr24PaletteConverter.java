/*
 * Builds the 256-entry table that expands each packed byte of palette indices into 24-bit pixels
 * stored blue, green, red. The inherited row loop copies slices of these entries.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class Bgr24PaletteConverter extends PaletteIndexedConverter {
    public Bgr24PaletteConverter(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat,
                                 Rectangle2 sourceRect, PixelFormat destinationPixelFormat, int destinationLineSize,
                                 PaletteReader palette) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize, palette);
    }

    @Override
    protected byte[][] buildPaletteTable(int[] flatPalette) {
        byte[][] result = new byte[256][];
        // Each entry holds every pixel packed in one source byte, so with 4-bit indices and 3-byte
        // pixels an entry is 6 bytes long.
        int bytesPerPixelGroup = bytesPerGroup * pixelsPerByte;

        for (int wholeIndex = 0; wholeIndex < 0x100; wholeIndex++) {
            result[wholeIndex] = new byte[bytesPerPixelGroup];
            int pixIdx = 0;
            for (int i = 0; i < pixelsPerByte; i++) {
                // The shift picks the i-th index counted from the top of the byte, and the mask
                // then drops the bits of earlier indices.
                int index = 0xff & (wholeIndex >> (8 - (i + 1) * srcBitsPerPixel));
                int rgb = flatPalette[index & indexMask];
                byte r = (byte) ((rgb >> 16) & 0xff);
                byte g = (byte) ((rgb >> 8) & 0xff);
                byte b = (byte) (rgb & 0xff);

                // Palette color 0x123456 is written as bytes 56 34 12, and any bits above 23 are
                // dropped.
                result[wholeIndex][pixIdx++] = b;
                result[wholeIndex][pixIdx++] = g;
                result[wholeIndex][pixIdx++] = r;
            }
        }
        return result;
    }
}
