/*
 * Packs 3-byte pixels into 16-bit 5-5-5 values written low byte first. The first source byte of a
 * pixel fills bits 0-4, the second bits 5-9 and the third bits 10-14, which leaves bit 15 clear.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class Rgb555Converter extends BitDepthConverter {
    public Rgb555Converter(int width, int height, int bitsPerPixel, PixelFormat sourceFormat, Rectangle2 sourceBounds, PixelFormat targetFormat, int targetBitsPerPixel) {
        super(width, height, bitsPerPixel, sourceFormat, sourceBounds.getLineSize(), targetFormat, targetBitsPerPixel);
    }

    @Override // com.aspose.tasks.private_.colorconvert.BitDepthConverter
    protected void convertLine(byte[] source, int sourceOffset, int sourceLength, int width, int height, byte[] target, int targetOffset, int targetStride) {
        for (int row = 0; row < height; row++) {
            int rowStart = sourceOffset + (this.sourceLineSize * row);
            int targetPos = (row * targetStride) + targetOffset;
            for (int x = 0; x < width; x++) {
                // Pixels sit 3 bytes apart from the row's line offset. Each channel is rounded to
                // nearest: 128 / 8.2258 = 15.56, plus 0.5 gives 16, and 255 gives 31.
                int pos = (x * 3) + rowStart;
                // Scale each 8-bit channel down to 5 bits (255 / 31)
                int rgb555 = (0x1f & (int) (((source[pos] & 255) / 8.225806451612904d) + 0.5d))
                        | ((0x1f & (int) (((source[pos + 1] & 255) / 8.225806451612904d) + 0.5d)) << 5)
                        | ((0x1f & (int) (((source[pos + 2] & 255) / 8.225806451612904d) + 0.5d)) << 10);
                // Each pixel takes two target bytes, low byte first.
                int nextPos = targetPos + 1;
                target[targetPos] = (byte) (rgb555 & 255);
                targetPos = nextPos + 1;
                target[nextPos] = (byte) ((rgb555 & 65280) >> 8);
            }
        }
    }
}
