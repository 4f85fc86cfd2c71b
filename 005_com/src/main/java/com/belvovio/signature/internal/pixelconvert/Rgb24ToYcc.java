/*
 * Converts 4-byte color pixels to 3-byte Y, Cb, Cr with integer arithmetic only. The constructor
 * fills a table of 16.16 fixed-point products for every byte value, and convertRows sums three
 * entries per output channel and shifts right by 16.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class Rgb24ToYcc extends GraphicsCanvas {
    /**
     * Eight 256-entry blocks: Y weights at 0, 256, 512, Cb weights at 768, 1024, 1280 and Cr
     * weights at 1280, 1536, 1792; the 0.5 block at 1280 serves both Cb and Cr.
     */
    private final int[] yccTable = new int[2048];

    public Rgb24ToYcc(int rowIndex, int pixelIndex, int bytesPerRow, PixelFormat sourceFormat, Rectangle2 rect, PixelFormat destinationFormat, int bytesPerDestRow) {
        super(rowIndex, pixelIndex, bytesPerRow, sourceFormat, rect.copy(), destinationFormat, bytesPerDestRow);
        for (int i = 0; i <= 255; i++) {
            this.yccTable[i + 0] = toFixedPoint(0.299D) * i;
            this.yccTable[i + 256] = toFixedPoint(0.587D) * i;
            // 32768 is half of 65536, so the final shift rounds Y to nearest.
            this.yccTable[i + 512] = toFixedPoint(0.114D) * i + 32768;
            this.yccTable[i + 768] = -toFixedPoint(0.16874D) * i;
            this.yccTable[i + 1024] = -toFixedPoint(0.33126D) * i;
            // 8388608 is 128 << 16, centering chroma at 128, plus 32767 for rounding.
            this.yccTable[i + 1280] = toFixedPoint(0.5D) * i + 8388608 + 32768 - 1;
            this.yccTable[i + 1536] = -toFixedPoint(0.41869D) * i;
            this.yccTable[i + 1792] = -toFixedPoint(0.08131D) * i;
        }
    }

    @Override
    protected void convertRows(byte[] pixels, int offset, int bitStart, int rowIndex, int pixelIndex, byte[] destPixels, int destOffset, int bytesPerDestRow) {
        for (int row = 0; row < pixelIndex; row++) {
            int i = offset + this.srcLineSize * row;
            int j = row * bytesPerDestRow + destOffset;
            int srcIdx = i;
            for (int col = 0; col < rowIndex; col++) {
                byte b1 = pixels[srcIdx++];
                byte b2 = pixels[srcIdx++];
                byte b3 = pixels[srcIdx++];
                // Skips the fourth source byte.
                srcIdx++;
                // The third byte is weighted as red and the first as blue; the Y weights 19595 +
                // 38470 + 7471 sum to 65536, so white 255, 255, 255 yields 255.
                destPixels[j++] = (byte) (this.yccTable[0 + (b3 & 0xFF)] + this.yccTable[256 + (b2 & 0xFF)] + this.yccTable[512 + (b1 & 0xFF)] >> 16);
                // The Cb weights -11059, -21709 and 32768 cancel for gray input, so Cb, like Cr,
                // comes out as 128.
                destPixels[j++] = (byte) (this.yccTable[768 + (b3 & 0xFF)] + this.yccTable[1024 + (b2 & 0xFF)] + this.yccTable[1280 + (b1 & 0xFF)] >> 16);
                destPixels[j++] = (byte) (this.yccTable[1280 + (b3 & 0xFF)] + this.yccTable[1536 + (b2 & 0xFF)] + this.yccTable[1792 + (b1 & 0xFF)] >> 16);
            }
        }
    }

    /**
     * Rounds to 16.16 fixed point, e.g. 0.299 becomes 19595.
     */
    private static int toFixedPoint(double value) {
        return (int) (value * 65536.0D + 0.5D);
    }
}
