/*
 * Builds the 256-entry table that expands each packed byte of palette indices into two-byte 15-bit
 * pixels. Each palette color's channels are quantized from 8 bits to 5.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class Rgb555PaletteConverter extends PaletteIndexedConverter {
    public Rgb555PaletteConverter(int width, int height, int sourceLineSize,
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
                int index = 0xff & (whole_index >> (8 - (i + 1) * srcBitsPerPixel));
                // srcPos holds the palette color, not a position: blue comes from bits 0-7, green
                // from 8-15 and red from 16-23.
                int srcPos = flatPalette[index & indexMask];
                double q = 255.0 / 31.0;
                // Rounds to the nearest of 32 levels, so 255 gives 31 and 128 gives 16.
                int cb = (int) ((srcPos & 0xff) / q + 0.5) & 31;
                int cg = (int) (((srcPos >> 8) & 0xff) / q + 0.5) & 31;
                int cr = (int) (((srcPos >> 16) & 0xff) / q + 0.5) & 31;
                int rgb555 = cb | (cg << 5) | (cr << 10);
                // The low byte is stored first, so palette color 0xFF0000 becomes 0x7C00, written
                // 00 7C. Each pixel writes two bytes, so bytesPerGroup must be 2.
                result[whole_index][pixIdx++] = (byte) (rgb555 & 0xff);
                result[whole_index][pixIdx++] = (byte) ((rgb555 & 0xff00) >> 8);
            }
        }
        return result;
    }
}
