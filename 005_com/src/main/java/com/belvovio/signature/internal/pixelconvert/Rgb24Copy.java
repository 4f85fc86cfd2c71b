/*
 * Drops the fourth byte of each source pixel while copying a rectangle row by row into a tighter
 * 3-byte destination layout.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

/**
 * Copies the first three bytes of each 4-byte source pixel to a 3-byte destination pixel.
 */
public class Rgb24Copy extends GraphicsCanvas {
    public Rgb24Copy(int rowIndex, int pixelIndex, int bytesPerRow, PixelFormat sourceFormat, Rectangle2 rect, PixelFormat destinationFormat, int bytesPerDestRow) {
        super(rowIndex, pixelIndex, bytesPerRow, sourceFormat, rect.copy(), destinationFormat, bytesPerDestRow);
    }

    @Override
    protected void convertRows(byte[] pixels, int offset, int bitStart, int rowIndex, int pixelIndex, byte[] destPixels, int destOffset, int bytesPerDestRow) {
        // Source rows start srcLineSize apart and destination rows bytesPerDestRow apart, so any
        // padding in either line is left untouched; pixelIndex counts rows and rowIndex pixels per
        // row.
        for (int row = 0; row < pixelIndex; row++) {
            int i = offset + this.srcLineSize * row;
            int j = row * bytesPerDestRow + destOffset;
            for (int col = 0; col < rowIndex; col++) {
                // Source stride is 4 bytes; e.g. bytes 10, 20, 30, 40 become 10, 20, 30.
                int idx = i + col * 4;
                byte c1 = pixels[idx++];
                byte c2 = pixels[idx++];
                byte c3 = pixels[idx];
                destPixels[j++] = c1;
                destPixels[j++] = c2;
                destPixels[j++] = c3;
            }
        }
    }
}
