/*
 * Expands gray samples, taken from every third source byte, into gray-plus-alpha pairs with alpha
 * fixed at opaque.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

/**
 * Writer for GrayAlpha format.
 */
public class GrayToGrayAlpha extends GraphicsCanvas {

    public GrayToGrayAlpha(int rowIndex, int pixelIndex, int bytesPerRow, PixelFormat sourceFormat, Rectangle2 rect
            , PixelFormat destinationFormat, int bytesPerDestRow) {
        super(rowIndex, pixelIndex, bytesPerRow, sourceFormat, rect.copy(), destinationFormat, bytesPerDestRow);
    }

    @Override
    protected void convertRows(byte[] pixels, int offset, int bitStart, int rowIndex, int pixelIndex
            , byte[] destPixels, int destOffset, int bytesPerDestRow) {
        // Scans the entire source array from index 0, independent of offset and the row arguments,
        // so destPixels needs two bytes for every three source bytes; -1 stores 0xFF.
        for (int i = 0, j = 0; i < pixels.length; i += 3) {
            destPixels[j++] = pixels[i];
            destPixels[j++] = -1;
        }
    }
}
