/*
 * Reorders 3-byte pixels from blue, green, red to red, green, blue, one row at a time within the
 * given source and destination strides.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class BgrToRgbConverter extends PixelConverter {
    public BgrToRgbConverter(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
                             PixelFormat destinationPixelFormat, int destinationLineSize) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize);
    }

    @Override
    protected void convertRows(byte[] source, int sourceStartLine, int sourceStartX, int pixelsWidth, int rows, byte[] destination, int destinationStartLine, int destinationLineSize) {
        for (int y = 0; y < rows; y++) {
            // Each source row starts srcLineSize bytes after the previous one, while each
            // destination row uses the caller's destinationLineSize, so the two buffers may have
            // different padding.
            int sourceIndex = sourceStartLine + srcLineSize * y;
            int destinationIndex = destinationStartLine + y * destinationLineSize;
            int scrPos = sourceIndex;
            for (int x = 0; x < pixelsWidth; x++) {
                byte b = source[scrPos++];
                byte g = source[scrPos++];
                byte r = source[scrPos++];

                // Both sides advance three bytes per pixel, so source bytes 10 20 30 come out as
                // 30 20 10.
                destination[destinationIndex++] = r;
                destination[destinationIndex++] = g;
                destination[destinationIndex++] = b;
            }
        }
    }
}
