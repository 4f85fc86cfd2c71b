/*
 * Reverses the first and third byte of each 3-byte pixel and leaves the middle byte in place, over
 * lineCount rows of pixelCount pixels; convertLine is the per-row step that BitDepthConverter
 * overrides here.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class Bgr24Converter extends BitDepthConverter {
    public Bgr24Converter(int width, int height, int sourceStride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat destinationFormat, int destinationStride) { super(width, height, sourceStride, sourceFormat, bounds.copy(), destinationFormat, destinationStride); }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int sourceBitOffset, int pixelCount, int lineCount, byte[] destination, int destinationOffset, int destinationLineSize) {
        for (int i = 0; i < lineCount; i++) {
            // Source rows are sourceLineSize bytes apart and destination rows destinationLineSize
            // bytes apart, so any padding at row ends is skipped on both sides.
            int rowStart = sourceOffset + this.sourceLineSize * i;
            int destIndex = i * destinationLineSize + destinationOffset;
            int position = rowStart;
            for (int x = 0; x < pixelCount; x++) {
                byte blue = source[position++];
                byte green = source[position++];
                byte red = source[position++];
                // Example: source bytes 10, 20, 30 are written as 30, 20, 10.
                destination[destIndex++] = red;
                destination[destIndex++] = green;
                destination[destIndex++] = blue;
            }
        }
    }
}
