/*
 * Produces a single-channel buffer by taking one byte out of every three from a packed source
 * array.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class ChannelExtract extends GraphicsCanvas {
    public ChannelExtract(int rowIndex, int pixelIndex, int bytesPerRow, PixelFormat sourceFormat, Rectangle2 rect
            , PixelFormat destinationFormat, int bytesPerDestRow) {
        super(rowIndex, pixelIndex, bytesPerRow, sourceFormat, rect.copy(), destinationFormat, bytesPerDestRow);
    }

    @Override
    protected void convertRows(byte[] pixels, int offset, int bitStart, int rowIndex, int pixelIndex
            , byte[] destPixels, int destOffset, int bytesPerDestRow) {
        // Walks the whole source array from index 0 in steps of 3, so destPixels needs at least
        // ceil(pixels.length / 3) bytes; offset, rowIndex, pixelIndex and the strides do not
        // change the result.
        for (int i = 0, j = 0; i < pixels.length; i += 3) {
            destPixels[j++] = pixels[i];
        }
    }
}
