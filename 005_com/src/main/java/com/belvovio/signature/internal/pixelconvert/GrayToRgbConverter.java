/*
 * Expands one-byte gray pixels into 3-byte pixels by repeating the gray value in each channel, row
 * by row with separate source and destination strides.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class GrayToRgbConverter extends PixelConverter {
    public GrayToRgbConverter(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
                              PixelFormat destinationPixelFormat, int destinationLineSize) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize);
    }

    @Override
    protected void convertRows(byte[] source, int sourceStartLine, int sourceStartX, int pixelsWidth, int rows, byte[] destination, int destinationStartLine, int destinationLineSize) {
        for (int y = 0; y < rows; y++) {
            // Row starts are computed from the line offsets each time, so any destination padding
            // after a row's pixels is left untouched.
            int scrLine = sourceStartLine + srcLineSize * y;
            int dstLine = destinationStartLine + y * destinationLineSize;
            int dstPos = dstLine;
            for (int x = 0; x < pixelsWidth; x++) {
                // The source advances one byte per pixel and the destination three, so gray 0x80
                // becomes 80 80 80.
                byte v = source[x + scrLine];
                destination[dstPos++] = v;
                destination[dstPos++] = v;
                destination[dstPos++] = v;
            }
        }
    }
}
