/*
 * Copies each four-byte source pixel into three destination bytes, keeping the first three bytes
 * in order and discarding the fourth, one row at a time.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class DropAlpha extends PixelConverter {
    public DropAlpha(int width, int height, int lineSize, PixelFormat srcFormat, Rectangle2 area, PixelFormat dstFormat, int dstLineSize) {
        super(width, height, lineSize, srcFormat, area.copy(), dstFormat, dstLineSize);
    }

    @Override
    protected void convertRows(byte[] src, int srcStart, int srcY, int width, int height, byte[] dst, int dstStart, int dstStride) {
        for(int row = 0; row < height; ++row) {
            // Rows are found by stride, not by width. Padding at the end of a source row
            // (srcLineSize) or a destination row (dstStride) is therefore never read or written.
            int srcIndex = srcStart + this.srcLineSize * row;
            int dstIndex = row * dstStride + dstStart;

            for(int x = 0; x < width; ++x) {
                byte first = src[srcIndex++];
                byte second = src[srcIndex++];
                byte third = src[srcIndex++];
                // skip the fourth byte
                srcIndex++;
                dst[dstIndex++] = first;
                dst[dstIndex++] = second;
                dst[dstIndex++] = third;
            }
        }

    }
}
