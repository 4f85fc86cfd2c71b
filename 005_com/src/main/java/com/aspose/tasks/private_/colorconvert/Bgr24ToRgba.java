/*
 * Widens 3-byte pixels to 4-byte pixels, one row at a time: the first and third bytes swap places,
 * the middle byte stays, and a fourth byte of 0xFF is appended.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class Bgr24ToRgba extends BitDepthConverter {
    public Bgr24ToRgba(int width, int height, int sourceStride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat destinationFormat, int destinationStride) { super(width, height, sourceStride, sourceFormat, bounds.copy(), destinationFormat, destinationStride); }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int sourceBitOffset, int pixelCount, int lineCount, byte[] destination, int destinationOffset, int destinationLineSize) {
        for (int i = 0; i < lineCount; i++) {
            int rowStart = sourceOffset + this.sourceLineSize * i;
            // The destination advances four bytes per pixel, so destinationLineSize must allow at
            // least pixelCount * 4 bytes per row.
            int destIndex = i * destinationLineSize + destinationOffset;
            int position = rowStart;
            for (int x = 0; x < pixelCount; x++) {
                byte blue = source[position++];
                byte green = source[position++];
                byte red = source[position++];
                destination[destIndex++] = red;
                destination[destIndex++] = green;
                destination[destIndex++] = blue;
                // The byte value -1 is 0xFF, so the fourth channel is 255 for every pixel.
                destination[destIndex++] = -1;
            }
        }
    }
}
