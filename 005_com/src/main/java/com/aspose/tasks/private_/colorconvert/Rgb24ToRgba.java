/*
 * Widens 3-byte pixels to 4 bytes, one row at a time, by copying the three bytes in their original
 * order and appending 0xFF.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class Rgb24ToRgba extends BitDepthConverter {
    public Rgb24ToRgba(int width, int height, int sourceStride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat destinationFormat, int destinationStride) { super(width, height, sourceStride, sourceFormat, bounds.copy(), destinationFormat, destinationStride); }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int sourceBitOffset, int pixelCount, int lineCount, byte[] destination, int destinationOffset, int destinationLineSize) {
        for (int i = 0; i < lineCount; i++) {
            int rowStart = sourceOffset + this.sourceLineSize * i;
            int destIndex = i * destinationLineSize + destinationOffset;
            for (int x = 0; x < pixelCount; x++) {
                // Each source pixel is located directly from its index, three bytes per pixel from
                // the row start.
                int position = x * 3 + rowStart;
                byte red = source[position++];
                byte green = source[position++];
                byte blue = source[position];
                destination[destIndex++] = red;
                destination[destIndex++] = green;
                destination[destIndex++] = blue;
                // The byte value -1 is 0xFF, so the fourth channel is always 255;
                // destinationLineSize must allow pixelCount * 4 bytes per row.
                destination[destIndex++] = -1;
            }
        }
    }
}
