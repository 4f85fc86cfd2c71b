/*
 * Converts 4-byte CMYK pixels into 3-byte color pixels one row at a time, writing output rows
 * bytesPerDestRow apart from destOffset. Each source byte is first inverted to a 0..1 amount, then
 * combined with black as 255 * (1 - ink) * (1 - k) and clamped to 0..255.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

public class CmykToRgb24 extends GraphicsCanvas {
    public CmykToRgb24(int rowIndex, int pixelIndex, int bytesPerRow, PixelFormat sourceFormat, Rectangle2 rect, PixelFormat destinationFormat, int bytesPerDestRow) {
        super(rowIndex, pixelIndex, bytesPerRow, sourceFormat, rect.copy(), destinationFormat, bytesPerDestRow);
    }

    @Override
    protected void convertRows(byte[] pixels, int offset, int bitStart, int rowIndex, int pixelIndex, byte[] destPixels, int destOffset, int bytesPerDestRow) {
        int i = offset;
        // pixelIndex is the row count and rowIndex the pixels per row; source rows advance by
        // srcLineSize, so bytes past the pixels at the end of a source line are never read.
        for (int row = 0; row < pixelIndex; row++) {
            int j = row * bytesPerDestRow + destOffset;
            int srcIdx = i;
            for (int col = 0; col < rowIndex; col++) {
                double c = 1.0D - (pixels[srcIdx++] & 0xFF) / 255.0D;
                double m = 1.0D - (pixels[srcIdx++] & 0xFF) / 255.0D;
                double y = 1.0D - (pixels[srcIdx++] & 0xFF) / 255.0D;
                double k = 1.0D - (pixels[srcIdx++] & 0xFF) / 255.0D;
                // The third (yellow) source byte feeds the first output byte and cyan the third.
                // Example: bytes 255, 255, 255, 0 give k = 1 and all outputs 0, while four bytes
                // of 255 give c = m = y = k = 0 and outputs 255.
                destPixels[j++] = (byte) (int) MathUtils.maxDouble(0.0D, MathUtils.minDouble(255.0D, 255.0D * (1.0D - y) * (1.0D - k)));
                destPixels[j++] = (byte) (int) MathUtils.maxDouble(0.0D, MathUtils.minDouble(255.0D, 255.0D * (1.0D - m) * (1.0D - k)));
                destPixels[j++] = (byte) (int) MathUtils.maxDouble(0.0D, MathUtils.minDouble(255.0D, 255.0D * (1.0D - c) * (1.0D - k)));
            }
            i += this.srcLineSize;
        }
    }
}
