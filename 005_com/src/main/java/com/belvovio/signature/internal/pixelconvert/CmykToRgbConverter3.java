/*
 * Turns each three-byte pixel into four output bytes. It inverts the three inputs into fractions,
 * takes their smallest value as a fourth component, and rescales the other three by what remains.
 * Rows are walked with the offsets and stride supplied by the base class.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.common.api.shared.ms.System.MathUtils;

public class CmykToRgbConverter3 extends PixelConverter {
    public CmykToRgbConverter3(int width, int height, int srcLineSize, PixelFormat srcFormat, Rectangle2 intersection, PixelFormat destFormat, int destLineSize) {
        super(width, height, srcLineSize, srcFormat, intersection.copy(), destFormat, destLineSize);
    }

    @Override
    protected void convertRows(byte[] data, int firstByteOffset, int bitOffset, int rectWidth, int rectHeight, byte[] resultBuffer, int dataOffset, int bytesPerRow) {
        srcFormat.getComponentCount();

        for (int i = 0; i < rectHeight; ++i) {
            int yOffset = firstByteOffset + i * srcLineSize;
            int outRow = i * bytesPerRow + dataOffset;
            int curOffset = yOffset;

            for (int j = 0; j < rectWidth; ++j) {
                // Each byte is inverted into a fraction, so 0 gives 1.0 and 255 gives 0.0.
                double c = 1 - (data[curOffset++] & 0xFF) / 255.0,
                    m = 1 - (data[curOffset++] & 0xFF) / 255.0,
                    y = 1 - (data[curOffset++] & 0xFF) / 255.0;

                // k is the smallest of the three fractions, so each of c - k, m - k and y - k is
                // at least 0.
                double k = MathUtils.minDouble(MathUtils.minDouble(MathUtils.minDouble(1.0, c), m), y);

                double r, g, b;

                // k lies within 0.001 of 1 only when all three input bytes are 0. In that case the
                // division below would be by nearly zero, so the three components are set to 0
                // instead.
                if (MathUtils.abs(k - 1.0) < 0.001) {
                    b = g = r = 0;
                } else {
                    // Example: bytes 255, 0, 0 give c = 0, m = 1, y = 1 and k = 0, so the three
                    // results stay 0, 1 and 1.
                    r = (c - k) / (1 - k);
                    g = (m - k) / (1 - k);
                    b = (y - k) / (1 - k);
                }

                // Each value is scaled to 0..255, clamped and truncated, and the fourth byte
                // written is k itself. The example above therefore yields 0, 255, 255, 0.
                resultBuffer[outRow++] = (byte) (int) MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, 255.0 * r));
                resultBuffer[outRow++] = (byte) (int) MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, 255.0 * g));
                resultBuffer[outRow++] = (byte) (int) MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, 255.0 * b));
                resultBuffer[outRow++] = (byte) (int) MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, 255.0 * k));
            }
        }
    }
}
