/*
 * Packs 4-byte color pixels into 16-bit 5-5-5 words, written low byte first, one rectangle row at
 * a time.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

/**
 * Writer for Rgb555 format.
 */
public class Rgb32ToRgb555 extends GraphicsCanvas {
    public Rgb32ToRgb555(int rowIndex, int pixelIndex, int bytesPerRow, PixelFormat sourceFormat, Rectangle2 rect, PixelFormat destinationFormat, int bytesPerDestRow) {
        super(rowIndex, pixelIndex, bytesPerRow, sourceFormat, rect.copy(), destinationFormat, bytesPerDestRow);
    }

    @Override
    protected void convertRows(byte[] pixels, int offset, int bitStart, int rowIndex, int pixelIndex, byte[] destPixels, int destOffset, int bytesPerDestRow) {
        for (int row = 0; row < pixelIndex; row++) {
            int i = offset + this.srcLineSize * row;
            int j = row * bytesPerDestRow + destOffset;
            for (int col = 0; col < rowIndex; col++) {
                // Source stride is 4 bytes and the fourth byte is never read.
                int idx = i + col * 4;
                // scale 8-bit channels down to 5 bits (255 / 31)
                int c1 = (int) (0.5D + (double) (pixels[idx++] & 0xFF) / 8.225806451612904D) & 0x1F;
                // Adding 0.5 before truncation rounds to nearest and the mask keeps 5 bits; 255
                // maps to 31.
                int c2 = (int) (0.5D + (double) (pixels[idx++] & 0xFF) / 8.225806451612904D) & 0x1F;
                int c3 = (int) (0.5D + (double) (pixels[idx] & 0xFF) / 8.225806451612904D) & 0x1F;
                // First byte lands in bits 0-4, third in bits 10-14 and bit 15 stays 0; e.g. bytes
                // 255, 0, 128 give 31, 0, 16 and 0x401F, stored as 0x1F then 0x40.
                int color = c1 | c2 << 5 | c3 << 10;
                destPixels[j++] = (byte) (color & 0xFF);
                destPixels[j++] = (byte) ((color & 0xFF00) >> 8);
            }
        }
    }
}
