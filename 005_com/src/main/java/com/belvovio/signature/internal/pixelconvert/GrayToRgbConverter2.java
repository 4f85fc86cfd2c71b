/*
 * Expands two-byte source pixels into three-byte output pixels by repeating the first byte of each
 * source pixel in all three output positions. It works row by row over the rectangle, using the
 * base class's offsets and output stride.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class GrayToRgbConverter2 extends PixelConverter {
    public GrayToRgbConverter2(int width, int height, int srcLineSize, PixelFormat srcPaletteFormat, Rectangle2 intersection, PixelFormat destFormat, int destLineSize) {
        super(width, height, srcLineSize, srcPaletteFormat, intersection.copy(), destFormat, destLineSize);
    }

    @Override
    protected void convertRows(byte[] data, int firstByteOffset, int bitOffset, int rectWidth, int rectHeight, byte[] resultBuffer, int dataOffset, int bytesPerRow) {
        for (int j = 0; j < rectHeight; j++) {
            int lineOffset = firstByteOffset + j * srcLineSize;
            // Index of the first byte of current rectangle line in the data array.
            int firstColorIndex = lineOffset;
            // Output row j starts j * bytesPerRow bytes past dataOffset. Each source pixel
            // consumes two input bytes and produces three output bytes.
            int inferiorColorIndex = j * bytesPerRow + dataOffset;

            for (int i = 0; i < rectWidth; i++) {
                byte gray = data[firstColorIndex++];
                // The second byte of each source pixel is skipped.
                firstColorIndex++;

                // Example: source bytes 0x40, 0x00 become output bytes 0x40, 0x40, 0x40.
                resultBuffer[inferiorColorIndex++] = gray;
                resultBuffer[inferiorColorIndex++] = gray;
                resultBuffer[inferiorColorIndex++] = gray;
            }
        }
    }
}
