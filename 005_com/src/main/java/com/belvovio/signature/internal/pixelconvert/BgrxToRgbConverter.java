/*
 * Converts 4-byte blue, green, red, x pixels into 3-byte red, green, blue pixels, row by row with
 * separate source and destination strides.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class BgrxToRgbConverter extends PixelConverter {
    public BgrxToRgbConverter(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
                              PixelFormat destinationPixelFormat, int destinationLineSize) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize);
    }

    @Override
    protected void convertRows(byte[] source, int sourceStartLine, int sourceStartX, int pixelsWidth, int rows, byte[] destination, int destinationStartLine, int destinationLineSize) {
        for (int y = 0; y < rows; y++) {
            int scrLine = sourceStartLine + srcLineSize * y;
            int dstLine = destinationStartLine + y * destinationLineSize;
            int scrPos = scrLine;
            int dstPos = dstLine;
            // The source cursor moves four bytes per pixel and the destination cursor three, so a
            // source row must hold 4 * pixelsWidth bytes from its start.
            for (int x = 0; x < pixelsWidth; x++) {
                byte b = source[scrPos++];
                byte g = source[scrPos++];
                byte r = source[scrPos++];

                //we ignore last byte of 32bpp in BGRX
                scrPos++;

                // Source bytes 10 20 30 40 produce 30 20 10 in the destination.
                destination[dstPos++] = r;
                destination[dstPos++] = g;
                destination[dstPos++] = b;
            }
        }
    }
}
