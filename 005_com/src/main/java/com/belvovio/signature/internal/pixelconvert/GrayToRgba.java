/*
 * Turns one-byte gray pixels into four-byte pixels: the first three bytes repeat the gray value
 * and the fourth is 0xFF.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class GrayToRgba extends PixelConverter {
    public GrayToRgba(int width, int height, int lineSize, PixelFormat srcFormat, Rectangle2 area, PixelFormat dstFormat, int dstLineSize) {
        super(width, height, lineSize, srcFormat, area.copy(), dstFormat, dstLineSize);
    }

    @Override
    protected void convertRows(byte[] src, int srcStart, int srcY, int width, int height, byte[] dst, int dstStart, int dstStride) {
        for(int row = 0; row < height; ++row) {
            int rowStart = srcStart + this.srcLineSize * row;
            int dstIndex = row * dstStride + dstStart;

            for(int x = 0; x < width; ++x) {
                // Source pixels are one byte wide, so x indexes straight from the row start, while
                // the destination advances four bytes per pixel.
                byte gray = src[x + rowStart];
                dst[dstIndex++] = gray;
                dst[dstIndex++] = gray;
                dst[dstIndex++] = gray;
                // -1 narrowed to a byte is 0xFF, with all bits set.
                dst[dstIndex++] = -1;
            }
        }

    }
}
