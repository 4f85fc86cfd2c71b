/*
 * Widens 16-bit 5-5-5 pixels to 3-byte color written blue first, one rectangle row at a time.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class Rgb555ToRgb24 extends GraphicsCanvas {
    public Rgb555ToRgb24(int rowIndex, int pixelIndex, int bytesPerRow, PixelFormat sourceFormat, Rectangle2 rect, PixelFormat destinationFormat, int bytesPerDestRow) {
        super(rowIndex, pixelIndex, bytesPerRow, sourceFormat, rect.copy(), destinationFormat, bytesPerDestRow);
    }

    @Override
    protected void convertRows(byte[] pixels, int offset, int bitStart, int rowIndex, int pixelIndex, byte[] destPixels, int destOffset, int bytesPerDestRow) {
        for (int row = 0; row < pixelIndex; row++) {
            int i = offset + this.srcLineSize * row;
            int j = row * bytesPerDestRow + destOffset;
            for (int col = 0; col < rowIndex; col++) {
                int s = col * 2;
                // Reads the two bytes little-endian; red is bits 10-14, green 5-9, blue 0-4, and
                // bit 15 is ignored.
                int rgb555 = pixels[i + s] & 0xFF | (pixels[i + s + 1] & 0xFF) << 8;
                // Multiplies by 255/31 and rounds, so 0 stays 0 and 31 becomes 255.
                byte r = (byte) (int) (8.225806451612904D * ((rgb555 & 0x7C00) >> 10) + 0.5D);
                byte g = (byte) (int) (8.225806451612904D * ((rgb555 & 0x3E0) >> 5) + 0.5D);
                byte b = (byte) (int) (8.225806451612904D * (rgb555 & 0x1F) + 0.5D);
                // Example: word 0x7C00 produces bytes 0, 0, 255.
                destPixels[j++] = b;
                destPixels[j++] = g;
                destPixels[j++] = r;
            }
        }
    }
}
