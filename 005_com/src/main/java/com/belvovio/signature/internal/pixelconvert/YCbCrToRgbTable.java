/*
 * Computes three weighted sums of the first three bytes of each four-byte pixel, working in 16.16
 * fixed point. Each coefficient is precomputed for every byte value, so the inner loop only looks
 * up, adds and shifts. The first sum uses 0.299, 0.587 and 0.114. The other two are signed
 * combinations offset by 128. The fourth source byte is skipped, and three bytes are written per
 * pixel.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class YCbCrToRgbTable extends PixelConverter {
    // Eight fixed-point coefficient tables of 256 entries each
    private final int[] yccTable = new int[2048];

    public YCbCrToRgbTable(int width, int height, int lineSize, PixelFormat srcFormat, Rectangle2 area, PixelFormat dstFormat, int dstLineSize) {
        super(width, height, lineSize, srcFormat, area.copy(), dstFormat, dstLineSize);

        for(int value = 0; value <= 255; ++value) {
            this.yccTable[value + 0] = toFixedPoint(0.299) * value;
            this.yccTable[value + 256] = toFixedPoint(0.587) * value;
            // The rounding half 32768 is folded into this table, so each pixel sum needs no extra
            // addition.
            this.yccTable[value + 512] = toFixedPoint(0.114) * value + 32768;
            this.yccTable[value + 768] = -toFixedPoint(0.16874) * value;
            this.yccTable[value + 1024] = -toFixedPoint(0.33126) * value;
            // 8388608 is 128 × 65536, so after the shift this adds 128, and 32768 − 1 adds one
            // less than the rounding half. Both the second and third outputs read this table,
            // because each weights one byte by 0.5.
            this.yccTable[value + 1280] = toFixedPoint(0.5) * value + 8388608 + 32768 - 1;
            this.yccTable[value + 1536] = -toFixedPoint(0.41869) * value;
            this.yccTable[value + 1792] = -toFixedPoint(0.08131) * value;
        }

    }

    @Override
    protected void convertRows(byte[] src, int srcStart, int srcY, int width, int height, byte[] dst, int dstStart, int dstStride) {
        for(int row = 0; row < height; ++row) {
            int srcIndex = srcStart + this.srcLineSize * row;
            int dstIndex = row * dstStride + dstStart;

            for(int x = 0; x < width; ++x) {
                byte red = src[srcIndex++];
                byte green = src[srcIndex++];
                byte blue = src[srcIndex++];
                // skip the fourth byte
                srcIndex++;
                // For a white pixel (255, 255, 255), the coefficients 19595 + 38470 + 7471 sum to
                // 65536. 65536 × 255 + 32768 = 16744448, and shifting by 16 gives 255.
                dst[dstIndex++] = (byte)(this.yccTable[(red & 255) + 0] + this.yccTable[(green & 255) + 256] + this.yccTable[(blue & 255) + 512] >> 16);
                // >> binds more weakly than +, so the whole sum is shifted. No clamp follows, and
                // the byte cast keeps the low eight bits.
                dst[dstIndex++] = (byte)(this.yccTable[(red & 255) + 768] + this.yccTable[(green & 255) + 1024] + this.yccTable[(blue & 255) + 1280] >> 16);
                dst[dstIndex++] = (byte)(this.yccTable[(red & 255) + 1280] + this.yccTable[(green & 255) + 1536] + this.yccTable[(blue & 255) + 1792] >> 16);
            }
        }

    }

    private static int toFixedPoint(double value) {
        // Scales by 65536 and rounds: 0.299 gives 19595, 0.587 gives 38470 and 0.114 gives 7471.
        return (int)(value * 65536.0 + 0.5);
    }
}
