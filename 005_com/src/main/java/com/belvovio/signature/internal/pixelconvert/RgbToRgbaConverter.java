/*
 * Widens three-byte pixels into four-byte pixels by copying the three bytes in order and appending
 * 0xFF. It works row by row over the rectangle, using the base class's offsets and output stride.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class RgbToRgbaConverter extends PixelConverter {
    public RgbToRgbaConverter(int width, int height, int srcLineSize, PixelFormat srcFormat, Rectangle2 intersection, PixelFormat destFormat, int destLineSize) {
        super(width, height, srcLineSize, srcFormat, intersection.copy(), destFormat, destLineSize);
    }

    @Override
    protected void convertRows(byte[] data, int firstByteOffset, int bitOffset, int rectWidth, int rectHeight, byte[] resultBuffer, int dataOffset, int bytesPerRow) {
        for (int i = 0; i < rectHeight; ++i) {
            int yOffset = firstByteOffset + i * srcLineSize;
            int outRow = i * bytesPerRow + dataOffset;

            for (int j = 0; j < rectWidth; ++j) {
                // The source offset is recomputed from j for each pixel, so pixel j always starts
                // 3 * j bytes into its row.
                int curOffset = j * 3 + yOffset;
                byte red = data[curOffset++];
                byte green = data[curOffset++];
                byte blue = data[curOffset];

                resultBuffer[outRow++] = red;
                resultBuffer[outRow++] = green;
                resultBuffer[outRow++] = blue;
                // Each output pixel takes 4 bytes, so an output row of width w fills 4 * w bytes
                // of its bytesPerRow.
                resultBuffer[outRow++] = (byte)0xFF;
            }
        }
    }
}
