/*
 * Reduces 3-byte color pixels to one luminance byte each, row by row within the rectangle.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

/**
 * Writer for Gray8 format.
 */
public class Rgb24ToGray8 extends GraphicsCanvas {
    public Rgb24ToGray8(int rowIndex, int pixelIndex, int bytesPerRow, PixelFormat sourceFormat, Rectangle2 rect, PixelFormat destinationFormat, int bytesPerDestRow) {
        super(rowIndex, pixelIndex, bytesPerRow, sourceFormat, rect.copy(), destinationFormat, bytesPerDestRow);
    }

    @Override
    protected void convertRows(byte[] pixels, int offset, int bitStart, int rowIndex, int pixelIndex, byte[] destPixels, int destOffset, int bytesPerDestRow) {
        for (int row = 0; row < pixelIndex; row++) {
            int i = offset + this.srcLineSize * row;
            int j = row * bytesPerDestRow + destOffset;
            // Reads three bytes per pixel with nothing skipped, so source pixels must be packed 3
            // bytes apart.
            int srcIdx = i;
            for (int col = 0; col < rowIndex; col++) {
                byte b1 = pixels[srcIdx++];
                byte b2 = pixels[srcIdx++];
                byte b3 = pixels[srcIdx++];
                // The third byte gets the red weight and the first the blue weight, so bytes are
                // read as blue, green, red; the sum is truncated, e.g. 0, 0, 255 gives 54.
                int luminance = (int) (0.2126D * (b3 & 0xFF) + 0.7152D * (b2 & 0xFF) + 0.0722D * (b1 & 0xFF));
                destPixels[j++] = (byte) luminance;
            }
        }
    }
}
