/*
 * Expands two-byte gray samples into three equal bytes per pixel, reading only the first byte of
 * each sample.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class Gray16ToRgb extends PixelConverter {
    public Gray16ToRgb(int width, int height, int lineSize, PixelFormat srcFormat, Rectangle2 area, PixelFormat dstFormat, int dstLineSize) {
        super(width, height, lineSize, srcFormat, area.copy(), dstFormat, dstLineSize);
    }

    @Override
    protected void convertRows(byte[] src, int srcStart, int srcY, int width, int height, byte[] dst, int dstStart, int dstStride) {
        for(int row = 0; row < height; ++row) {
            int srcIndex = srcStart + this.srcLineSize * row;
            int dstIndex = row * dstStride + dstStart;

            for(int x = 0; x < width; ++x) {
                // Only the byte at the start of each two-byte sample is read. The step of 2 below
                // skips the second byte, so whatever precision it holds is dropped.
                byte gray = src[srcIndex];
                dst[dstIndex++] = gray;
                dst[dstIndex++] = gray;
                dst[dstIndex++] = gray;
                srcIndex += 2;
            }
        }

    }
}
