/*
 * Converts 4-byte blue, green, red, x pixels into 15-bit pixels of two bytes each, scaling every
 * 8-bit channel to 5 bits with rounding.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class Rgb555Converter extends PixelConverter {
    public Rgb555Converter(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
                           PixelFormat destinationPixelFormat, int destinationLineSize) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize);
    }

    @Override
    protected void convertRows(byte[] source, int sourceStartLine, int sourceStartX, int pixelsWidth, int rows, byte[] destination, int destinationStartLine, int destinationLineSize) {
        // The scale factor is 255/31. Adding 0.5 before the int cast rounds to nearest, so 128
        // maps to 16 and 255 to 31.
        double q = 255.0 / 31.0;
        for (int y = 0; y < rows; y++) {
            int scrLine = sourceStartLine + srcLineSize * y;
            int dstLine = destinationStartLine + y * destinationLineSize;
            int scrPos = scrLine;
            int dstPos = dstLine;

            for (int x = 0; x < pixelsWidth; x++) {
                byte b = source[scrPos++];
                byte g = source[scrPos++];
                byte r = source[scrPos++];
                // Skips the fourth source byte, so each pixel takes four bytes.
                scrPos++;

                // The & 0x1F keeps each value within 5 bits before it is shifted into place.
                int cb = (int) ((b & 0xff) / q + 0.5) & 0x1F;
                int cg = (int) ((g & 0xff) / q + 0.5) & 0x1F;
                int cr = (int) ((r & 0xff) / q + 0.5) & 0x1F;
                // Blue goes in bits 0-4, green in 5-9 and red in 10-14. Pure red gives 0x7C00,
                // which is written as 00, 7C.
                int source_1555argb = cb | (cg << 5) | (cr << 10);

                // The low byte is written first, then the high byte, and bit 15 is always 0.
                destination[dstPos++] = (byte) (source_1555argb & 0xff);
                destination[dstPos++] = (byte) ((source_1555argb & 0xff00) >> 8);
            }
        }
    }
}
