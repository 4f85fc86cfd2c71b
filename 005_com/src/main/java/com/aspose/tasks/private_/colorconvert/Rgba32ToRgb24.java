/*
 * Turns 4-byte pixels into 3-byte pixels by copying the first three bytes in their original order
 * and leaving out the fourth.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class Rgba32ToRgb24 extends BitDepthConverter {
    public Rgba32ToRgb24(int width, int height, int sourceStride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat destinationFormat, int destinationStride) { super(width, height, sourceStride, sourceFormat, bounds.copy(), destinationFormat, destinationStride); }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int sourceBitOffset, int pixelCount, int lineCount, byte[] destination, int destinationOffset, int destinationLineSize) {
        for (int i = 0; i < lineCount; i++) {
            int rowStart = sourceOffset + this.sourceLineSize * i;
            int destIndex = i * destinationLineSize + destinationOffset;
            for (int x = 0; x < pixelCount; x++) {
                // The source position is recomputed from the pixel index at four bytes per pixel,
                // so the fourth byte is never read.
                int position = x * 4 + rowStart;
                byte red = source[position++];
                byte green = source[position++];
                byte blue = source[position];
                destination[destIndex++] = red;
                destination[destIndex++] = green;
                // The destination advances three bytes per pixel, so destinationLineSize must
                // allow pixelCount * 3 bytes per row.
                destination[destIndex++] = blue;
            }
        }
    }
}
