/*
 * Converts 4-byte blue, green, red, alpha pixels into one-byte weighted gray values, row by row
 * with separate source and destination strides.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class LumaGrayConverter extends PixelConverter {
    /**
     * Bytes per source pixel, matching the four-byte step of the loop in convertRows.
     */
    private int bytesPerPixel = 4;

    public LumaGrayConverter(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
                             PixelFormat destinationPixelFormat, int destinationLineSize) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize);
    }

    @Override
    protected void convertRows(byte[] source, int sourceStartLine, int sourceStartX, int pixelsWidth, int rows, byte[] destination, int destinationStartLine, int destinationLineSize) {
        // Red, green and blue weights. Their sum is 1, which keeps the result within a byte.
        double k1 = 0.2126;
        double k2 = 0.7152;
        double k3 = 0.0722;

        for (int y = 0; y < rows; y++) {
            int scrLine = sourceStartLine + srcLineSize * y;
            int dstLine = destinationStartLine + y * destinationLineSize;
            int scrPos = scrLine;
            int dstPos = dstLine;
            for (int x = 0; x < pixelsWidth; x++) {
                // Each row restarts at its own line offset, so row padding in either buffer is
                // skipped.
                byte b = source[scrPos++];
                byte g = source[scrPos++];
                byte r = source[scrPos++];

                //we just ignore alpha
                scrPos++;
                // The cast truncates the result: pure green 255 gives 182.376, which is stored as
                // 182.
                byte gray = (byte)(k1 * (r & 0xff) + k2 * (g & 0xff) + k3 * (b & 0xff));
                destination[dstPos++] = gray;
            }
        }
    }
}
