/*
 * Turns 16-bit gray samples into 15-bit RGB pixels. It reads the first byte of each 2-byte sample
 * and places its value, scaled to 5 bits, in all three channels.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class Gray16ToRgb555Converter extends PixelConverter {
    public Gray16ToRgb555Converter(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
                                   PixelFormat destinationPixelFormat, int destinationLineSize) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize);
    }

    @Override
    protected void convertRows(byte[] source, int sourceStartLine, int sourceStartX, int pixelsWidth, int rows, byte[] destination, int destinationStartLine, int destinationLineSize) {
        // This is the scale from 0-255 to 0-31. Adding 0.5 before truncation rounds to nearest, so
        // 128 gives 16.
        double q = 255.0 / 31.0;

        for (int y = 0; y < rows; y++) {
            int scrLine = sourceStartLine + srcLineSize * y;
            int dstLine = destinationStartLine + y * destinationLineSize;

            for (int x = 0; x < pixelsWidth; x++) {
                // Only the byte at offset 2 * x from the row start is read, and the second byte of
                // each sample is passed over.
                byte v = source[2 * x + scrLine];

                int cb = (int) ((v & 0xff) / q + 0.5) & 0x1F;
                int cg = (int) ((v & 0xff) / q + 0.5) & 0x1F;
                int cr = (int) ((v & 0xff) / q + 0.5) & 0x1F;
                int source_1555argb = cb | (cg << 5) | (cr << 10);

                // dstLine serves as the write cursor. The value goes out low byte first, so gray
                // 255 becomes 0x7FFF, written FF 7F.
                destination[dstLine++] = (byte)(source_1555argb & 0xff);
                destination[dstLine++] = (byte)((source_1555argb & 0xff00) >> 8);
            }
        }
    }
}
