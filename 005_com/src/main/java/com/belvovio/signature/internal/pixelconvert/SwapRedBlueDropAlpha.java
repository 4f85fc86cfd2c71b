/*
 * Reorders each four-byte pixel by exchanging its first and third bytes. The second and fourth
 * bytes keep their places, and all four bytes are written, so the output layout matches the input
 * width.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class SwapRedBlueDropAlpha extends PixelConverter {
    public SwapRedBlueDropAlpha(int width, int height, int lineSize, PixelFormat srcFormat, Rectangle2 area, PixelFormat dstFormat, int dstLineSize) {
        super(width, height, lineSize, srcFormat, area.copy(), dstFormat, dstLineSize);
    }

    @Override
    protected void convertRows(byte[] src, int srcStart, int srcY, int width, int height, byte[] dst, int dstStart, int dstStride) {
        for(int row = 0; row < height; ++row) {
            int srcIndex = srcStart + this.srcLineSize * row;
            int dstIndex = row * dstStride + dstStart;

            for(int x = 0; x < width; ++x) {
                byte first = src[srcIndex++];
                byte second = src[srcIndex++];
                byte third = src[srcIndex++];
                byte fourth = src[srcIndex++];
                // The output pixel is (third, second, first, fourth). Source bytes 10 20 30 40
                // become 30 20 10 40.
                dst[dstIndex++] = third;
                dst[dstIndex++] = second;
                dst[dstIndex++] = first;
                dst[dstIndex++] = fourth;
            }
        }

    }
}
