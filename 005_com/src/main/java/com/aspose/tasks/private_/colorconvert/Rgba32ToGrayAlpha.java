/*
 * Turns 4-byte pixels, read as blue, green, red and alpha, into 2-byte pixels: a
 * luminance-weighted gray byte followed by the alpha byte unchanged.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class Rgba32ToGrayAlpha extends BitDepthConverter {
    public Rgba32ToGrayAlpha(int width, int height, int sourceStride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat destinationFormat, int destinationStride) { super(width, height, sourceStride, sourceFormat, bounds.copy(), destinationFormat, destinationStride); }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int sourceBitOffset, int pixelCount, int lineCount, byte[] destination, int destinationOffset, int destinationLineSize) {
        for (int i = 0; i < lineCount; i++) {
            int rowStart = sourceOffset + this.sourceLineSize * i;
            int destIndex = i * destinationLineSize + destinationOffset;
            int position = rowStart;
            for (int x = 0; x < pixelCount; x++) {
                byte blue = source[position++];
                byte green = source[position++];
                byte red = source[position++];
                byte alpha = source[position++];
                // The sum is truncated; for example pure green gives 0.7152 * 255 = 182.4, stored
                // as 182.
                int gray = (int)((0.2126D * (red & 0xFF) + 0.7152D * (green & 0xFF) + 0.0722D * (blue & 0xFF)));
                destination[destIndex++] = (byte)gray;
                // Alpha passes through untouched, and the destination grows by two bytes per
                // pixel, so destinationLineSize must allow pixelCount * 2 bytes per row.
                destination[destIndex++] = alpha;
            }
        }
    }
}
