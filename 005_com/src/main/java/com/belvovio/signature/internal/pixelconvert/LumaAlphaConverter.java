/*
 * Converts 3-byte blue, green, red pixels into 2-byte pairs made of a weighted gray value and an
 * alpha of 0xff.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class LumaAlphaConverter extends PixelConverter {
    public LumaAlphaConverter(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
                              PixelFormat destinationPixelFormat, int destinationLineSize) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize);
    }

    @Override
    protected void convertRows(byte[] source, int sourceStartLine, int sourceStartX, int pixelsWidth, int rows, byte[] destination, int destinationStartLine, int destinationLineSize) {
        // These are the channel weights for red, green and blue. They add up to 1, so the weighted
        // sum stays within 0 to 255.
        double k1 = 0.2126;
        double k2 = 0.7152;
        double k3 = 0.0722;

        for (int y = 0; y < rows; y++) {
            int scrLine = sourceStartLine + srcLineSize * y;
            int dstLine = destinationStartLine + y * destinationLineSize;
            int scrPos = scrLine;
            int dstPos = dstLine;
            // The source moves three bytes per pixel and the destination two.
            for (int x = 0; x < pixelsWidth; x++) {
                byte b = source[scrPos++];
                byte g = source[scrPos++];
                byte r = source[scrPos++];

                // The cast truncates the sum: pure red 255 gives 54.213, which is stored as 54.
                byte gray = (byte)(k1 * (r & 0xff) + k2 * (g & 0xff) + k3 * (b & 0xff));
                destination[dstPos++] = gray;
                destination[dstPos++] = (byte) 0xff;
            }
        }
    }
}
