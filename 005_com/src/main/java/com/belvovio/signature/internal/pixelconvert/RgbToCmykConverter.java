/*
 * Turns 4-byte source pixels, whose first three bytes are read and fourth skipped, into 4-byte
 * destination pixels. Each output pixel holds three color values and a black value, each scaled to
 * 0 to 255. Rows are read srcLineSize apart and written destStrideofRow apart, and x is not read.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.common.shaded.core.ms.System.MathUtils;

public class RgbToCmykConverter extends PixelConverter {
    public RgbToCmykConverter(int width, int height, int srcLineSize, PixelFormat srcFormat, Rectangle2 rect, PixelFormat destFormat,
                              int destLineSize) {
        super(width, height, srcLineSize, srcFormat, rect.copy(), destFormat, destLineSize);
    }

    @Override
    protected void convertRows(byte[] source, int srcOffset, int x, int width, int rows, byte[] dest, int destOffset,
                               int destStrideofRow) {
        for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
            int srcIndex = srcOffset + (srcLineSize * rowIndex);
            int destIndex = destOffset + (rowIndex * destStrideofRow);

            for (int i = 0; i < width; ++i) {

                // Each byte is read unsigned and normalized to the range 0 to 1.
                double var_R = (double) (source[srcIndex++] & 0xFF) / 255;
                double var_G = (double) (source[srcIndex++] & 0xFF) / 255;
                double var_B = (double) (source[srcIndex++] & 0xFF) / 255;
                // the fourth source byte is skipped
                srcIndex++;

                // K is the smallest of the three normalized channels, capped at 1.
                double K = MathUtils.minDouble(
                        MathUtils.minDouble(
                                MathUtils.minDouble(1, var_G), var_B), var_R);

                double C = 0, M = 0, Y = 0;
                double epsilon = 0.001;

                // When K is within 0.001 of 1, the three color values stay 0, which keeps the
                // division by 1 - K away from zero. For example, source 255, 255, 255 gives K = 1
                // and writes 0, 0, 0, then 255.
                if (MathUtils.abs(K - 1) < epsilon) {
                } else {
                    // For example, source bytes 51, 102, 204 give K = 0.2 and values 0.25, 0.75
                    // and 0, which are written as 63, 191, 0, 51.
                    C = (var_G - K) / (1 - K);
                    M = (var_B - K) / (1 - K);
                    Y = (var_R - K) / (1 - K);
                }

                double newKVal = 255;
                // Each value is multiplied by 255 and clamped to 0 to 255 before the narrowing
                // cast, so results above 127 are stored as negative bytes.
                dest[destIndex++] = (byte) MathUtils.maxDouble(0,
                        MathUtils.minDouble(newKVal, newKVal * C));
                dest[destIndex++] = (byte) MathUtils.maxDouble(0,
                        MathUtils.minDouble(newKVal, newKVal * M));
                dest[destIndex++] = (byte) MathUtils.maxDouble(0,
                        MathUtils.minDouble(newKVal, newKVal * Y));
                dest[destIndex++] = (byte) MathUtils.maxDouble(0,
                        MathUtils.minDouble(newKVal, newKVal * K));

            }
        }
    }
}
