/*
 * Expands one-byte gray values into two-byte gray-plus-alpha pairs, with alpha fixed at 0xff.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class GrayAlphaExpander extends PixelConverter {
    public GrayAlphaExpander(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
                             PixelFormat destinationPixelFormat, int destinationLineSize) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize);
    }

    @Override
    protected void convertRows(byte[] source, int sourceStartLine, int sourceStartX, int pixelsWidth, int rows, byte[] destination, int destinationStartLine, int destinationLineSize) {
        // Writing starts at destination index 0, and the loop covers the whole source array from
        // index 0 regardless of rows. The destination must therefore hold at least 2 *
        // source.length bytes.
        int dstPos = 0;

        for (int srcPos = 0; srcPos < source.length; srcPos++) {
            // Gray byte 0x40 becomes 40 FF.
            destination[dstPos] = source[srcPos];

            destination[dstPos + 1] = (byte) 0xff;

            //move destination to next pixel
            dstPos += 2;
        }
    }
}
