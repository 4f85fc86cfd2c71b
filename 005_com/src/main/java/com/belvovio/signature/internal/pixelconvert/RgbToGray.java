/*
 * Reduces three-byte pixels to one byte each, a weighted sum of the three bytes, processed row by
 * row with separate source and destination strides.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class RgbToGray extends PixelConverter {
    public RgbToGray(int width, int height, int lineSize, PixelFormat srcFormat, Rectangle2 area, PixelFormat dstFormat, int dstLineSize) {
        super(width, height, lineSize, srcFormat, area.copy(), dstFormat, dstLineSize);
    }

    @Override
    protected void convertRows(byte[] src, int srcStart, int srcY, int width, int height, byte[] dst, int dstStart, int dstStride) {
        for(int row = 0; row < height; ++row) {
            int srcIndex = srcStart + this.srcLineSize * row;
            int dstIndex = row * dstStride + dstStart;

            for(int x = 0; x < width; ++x) {
                byte blue = src[srcIndex++];
                byte green = src[srcIndex++];
                byte red = src[srcIndex++];
                // The weights are 0.2126 for the third source byte, 0.7152 for the second and
                // 0.0722 for the first. They sum to 1, so the result stays near 0..255, and the
                // cast truncates: bytes (0, 0, 255) give 54.21 → 54.
                dst[dstIndex++] = (byte)(int)(0.2126 * (red & 255) + 0.7152 * (green & 255) + 0.0722 * (blue & 255));
            }
        }

    }
}
