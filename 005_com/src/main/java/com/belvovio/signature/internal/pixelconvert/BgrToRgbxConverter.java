/*
 * Converts 3-byte blue, green, red pixels into 4-byte red, green, blue pixels with the fourth byte
 * set to 0xff. It works row by row using separate source and destination strides.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class BgrToRgbxConverter extends PixelConverter {
    public BgrToRgbxConverter(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
                              PixelFormat destinationPixelFormat, int destinationLineSize) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize);
    }

    @Override
    protected void convertRows(byte[] source, int sourceStartLine, int sourceStartX, int pixelsWidth, int rows, byte[] destination, int destinationStartLine, int destinationLineSize) {
        for (int y = 0; y < rows; y++) {
            // Each row start is computed from the line offset, not from the previous cursor, so
            // any padding at the end of a row is skipped.
            int scrLine = sourceStartLine + srcLineSize * y;
            int dstLine = destinationStartLine + y * destinationLineSize;
            int scrPos = scrLine;
            int dstPos = dstLine;
            // The source cursor moves three bytes per pixel and the destination cursor four, so a
            // destination row needs 4 * pixelsWidth bytes.
            for (int x = 0; x < pixelsWidth; x++) {
                byte b = source[scrPos++];
                byte g = source[scrPos++];
                byte r = source[scrPos++];

                destination[dstPos++] = r;
                destination[dstPos++] = g;
                destination[dstPos++] = b;
                // Source bytes 10 20 30 become 30 20 10 FF.
                destination[dstPos++] = (byte) 0xff;
            }
        }
    }
}
