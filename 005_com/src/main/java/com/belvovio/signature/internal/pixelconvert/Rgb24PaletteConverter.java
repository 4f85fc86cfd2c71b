/*
 * Builds the 256-entry table that expands each packed byte of palette indices into 24-bit pixels
 * stored red, green, blue, for use by the inherited palette row loop.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

class Rgb24PaletteConverter extends PaletteIndexedConverter {
    public Rgb24PaletteConverter(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat, Rectangle2 sourceRect, PixelFormat destinationPixelFormat, int destinationLineSize, PaletteReader palette) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize, palette);
    }

    @Override
    protected byte[][] buildPaletteTable(int[] flatPalette) {
        byte[][] result = new byte[256][];
        // The entry length covers every pixel packed in one source byte.
        int bytesPerPixelGroup = bytesPerGroup * pixelsPerByte;

        for (int whole_index = 0; whole_index < 0x100; whole_index++) {
            result[whole_index] = new byte[bytesPerPixelGroup];
            int pixIdx = 0;
            for (int i = 0; i < pixelsPerByte; i++) {
                // Indices come from the most significant bits first. With 8-bit indices there is
                // one pixel per byte and the shift is 0.
                int index = 0xff & (whole_index >> (8 - (i + 1) * srcBitsPerPixel));

                int rgb24 = flatPalette[index & indexMask];
                byte r = (byte) ((rgb24 >> 16) & 0xff);
                byte g = (byte) ((rgb24 >> 8) & 0xff);
                byte b = (byte) (rgb24 & 0xff);

                // Palette color 0x123456 is written as 12 34 56, the reverse of the order used by
                // Bgr24PaletteConverter.
                result[whole_index][pixIdx++] = r;
                result[whole_index][pixIdx++] = g;
                result[whole_index][pixIdx++] = b;
            }
        }
        return result;
    }
}
