/*
 * Converts 4-byte color pixels to 4-byte C, M, Y, K row by row, pulling the shared minimum of the
 * three inverted channels out as black and rescaling what remains.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

/**
 * Writer for Cmyk format.
 */
public class Rgb32ToCmyk extends GraphicsCanvas {
    public Rgb32ToCmyk(int rowIndex, int pixelIndex, int bytesPerRow, PixelFormat sourceFormat, Rectangle2 rect, PixelFormat destinationFormat, int bytesPerDestRow) {
        super(rowIndex, pixelIndex, bytesPerRow, sourceFormat, rect.copy(), destinationFormat, bytesPerDestRow);
    }

    @Override
    protected void convertRows(byte[] pixels, int offset, int bitStart, int rowIndex, int pixelIndex, byte[] destPixels, int destOffset, int bytesPerDestRow) {
        this.sourcePixelFormat.getComponentCount();
        for (int row = 0; row < pixelIndex; row++) {
            int i = offset + this.srcLineSize * row;
            int j = row * bytesPerDestRow + destOffset;
            int srcIdx = i;
            for (int col = 0; col < rowIndex; col++) {
                byte c1 = pixels[srcIdx++];
                byte c2 = pixels[srcIdx++];
                byte c3 = pixels[srcIdx++];
                // Skips the fourth source byte.
                srcIdx++;
                double colorC = 1.0D - (c1 & 0xFF) / 255.0D;
                double colorM = 1.0D - (c2 & 0xFF) / 255.0D;
                double colorY = 1.0D - (c3 & 0xFF) / 255.0D;
                double minCMY = MathUtils.minDouble(MathUtils.minDouble(MathUtils.minDouble(1.0D, colorC), colorM), colorY);
                // Near-black input, with the minimum within 0.001 of 1, would make 1 - minCMY zero
                // in the division below, so C, M and Y are set to 0 and only K becomes 255.
                if (MathUtils.abs(minCMY - 1.0D) < 0.001D) {
                    colorC = colorM = colorY = 0.0D;
                } else {
                    // Example: bytes 255, 0, 0 give C 0, M 1, Y 1 and minimum 0, so the output is
                    // 0, 255, 255, 0; white 255, 255, 255 gives all four 0.
                    colorC = (colorC - minCMY) / (1.0D - minCMY);
                    colorM = (colorM - minCMY) / (1.0D - minCMY);
                    colorY = (colorY - minCMY) / (1.0D - minCMY);
                }
                // Each value is scaled by 255, clamped to 0..255 and truncated.
                destPixels[j++] = (byte) (int) MathUtils.maxDouble(0.0D, MathUtils.minDouble(255.0D, 255.0D * colorC));
                destPixels[j++] = (byte) (int) MathUtils.maxDouble(0.0D, MathUtils.minDouble(255.0D, 255.0D * colorM));
                destPixels[j++] = (byte) (int) MathUtils.maxDouble(0.0D, MathUtils.minDouble(255.0D, 255.0D * colorY));
                // K is the shared minimum itself, written after the three rescaled channels.
                destPixels[j++] = (byte) (int) MathUtils.maxDouble(0.0D, MathUtils.minDouble(255.0D, 255.0D * minCMY));
            }
        }
    }
}
