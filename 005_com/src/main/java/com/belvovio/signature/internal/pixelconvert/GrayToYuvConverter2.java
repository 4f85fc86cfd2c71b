/*
 * Converts one-byte source pixels into three-byte output pixels. The first output byte copies the
 * source byte and the other two hold a fixed middle value, row by row over the rectangle with the
 * base class's offsets.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class GrayToYuvConverter2  extends PixelConverter {
    public GrayToYuvConverter2(int width, int height, int srcLineSize, PixelFormat srcPaletteFormat,
                                 Rectangle2 intersection, PixelFormat destFormat, int destLineSize) {
        super(width, height, srcLineSize, srcPaletteFormat, intersection.copy(), destFormat, destLineSize);
    }

    @Override
    protected void convertRows(byte[] data, int firstByteOffset, int bitOffset, int rectWidth, int rectHeight,
                               byte[] resultBuffer, int dataOffset, int bytesPerRow) {
        // Each source byte in the rectangle becomes Y, and U and V are fixed at 128. Output rows
        // start bytesPerRow apart from dataOffset, 3 * rectWidth bytes each.
        for (int y = 0; y < rectHeight; y++)
        {
            // Source rows are srcLineSize bytes apart, and each source pixel is one byte wide.
            int srcIdx = firstByteOffset + y * srcLineSize;
            int dataIdx = dataOffset + y * bytesPerRow;
            for (int x = 0; x < rectWidth; x++)
            {
                resultBuffer[dataIdx++] = data[srcIdx++];
                // 255 / 2 is integer division giving 127, so each of these two bytes is 128, the
                // midpoint of an unsigned byte.
                resultBuffer[dataIdx++] = (byte)(255 / 2 + 1);
                resultBuffer[dataIdx++] = (byte)(255 / 2 + 1);
            }
        }
    }
}
