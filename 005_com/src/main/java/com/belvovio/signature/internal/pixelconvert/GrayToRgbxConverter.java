/*
 * Expands one-byte gray pixels into 4-byte pixels whose first three bytes repeat the gray value,
 * row by row with separate source and destination strides.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class GrayToRgbxConverter extends PixelConverter {
    public GrayToRgbxConverter(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
                              PixelFormat destinationPixelFormat, int destinationLineSize) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize);
    }

    @Override
    protected void convertRows(byte[] source, int sourceStartLine, int sourceStartX, int pixelsWidth, int rows, byte[] destination, int destinationStartLine, int destinationLineSize) {
        for (int y = 0; y < rows; y++) {
            int scrLine = sourceStartLine + srcLineSize * y;
            int dstLine = destinationStartLine + y * destinationLineSize;
            int dstPos = dstLine;
            for (int x = 0; x < pixelsWidth; x++) {
                // The source advances one byte per pixel and the destination four, so a
                // destination row needs 4 * pixelsWidth bytes from its start.
                byte v = source[x + scrLine];
                // Gray 0x80 becomes 80 80 80, followed by whatever byte the destination already
                // held.
                destination[dstPos++] = v;
                destination[dstPos++] = v;
                destination[dstPos++] = v;
               // we ignore last byte of 32bpp
               // in XRGB - we keep it uninitialized
                dstPos++;
            }
        }
    }
}
