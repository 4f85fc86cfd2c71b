/*
 * Reorders each three-byte pixel of a rectangle from the source byte order b, g, r into r, g, b in
 * the output, one output row per rectangle row. The base class computes the starting offsets and
 * the output row stride it passes in.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class BgrToRgbConverter2 extends PixelConverter {
    public BgrToRgbConverter2(int width, int height, int srcLineSize, PixelFormat srcFormat, Rectangle2 intersection, PixelFormat destFormat, int destLineSize) {
        super(width, height, srcLineSize, srcFormat, intersection.copy(), destFormat, destLineSize);
    }

    @Override
    protected void convertRows(byte[] data, int firstByteOffset, int bitOffset, int rectWidth, int rectHeight, byte[] resultBuffer, int dataOffset, int bytesPerRow) {
        for (int j = 0; j < rectHeight; j++) {
            int lineOffset = firstByteOffset + j * srcLineSize;
            int firstColorIndex = lineOffset;
            // Source rows advance by srcLineSize and output rows by bytesPerRow, so any bytes past
            // the rectangle in either row are not written.
            int inferiorColorIndex = j * bytesPerRow + dataOffset;

            for (int i = 0; i < rectWidth; ++i) {
                // The first and third bytes trade places and the middle byte keeps its position,
                // so 10, 20, 30 becomes 30, 20, 10.
                byte b = data[firstColorIndex++];
                byte g = data[firstColorIndex++];
                byte r = data[firstColorIndex++];

                resultBuffer[inferiorColorIndex++] = r;
                resultBuffer[inferiorColorIndex++] = g;
                resultBuffer[inferiorColorIndex++] = b;
            }
        }
    }
}
