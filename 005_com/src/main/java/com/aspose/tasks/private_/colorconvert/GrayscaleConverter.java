/*
 * Turns rows of 3-byte pixels, read as blue, green, red, into one 8-bit gray byte per pixel using
 * a luma weighting. Source rows are sourceLineSize bytes apart and target rows targetStride bytes
 * apart, each counted from its own offset.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class GrayscaleConverter extends BitDepthConverter {
    public GrayscaleConverter(int width, int height, int bitsPerPixel, PixelFormat sourceFormat, Rectangle2 sourceBounds, PixelFormat targetFormat, int targetBitsPerPixel) {
        super(width, height, bitsPerPixel, sourceFormat, sourceBounds.getLineSize(), targetFormat, targetBitsPerPixel);
    }

    @Override // com.aspose.tasks.private_.colorconvert.BitDepthConverter
    protected void convertLine(byte[] source, int sourceOffset, int sourceLength, int width, int height, byte[] target, int targetOffset, int targetStride) {
        for (int row = 0; row < height; row++) {
            // Each row restarts at its own line offset, so any padding at the end of a source row
            // is skipped.
            int rowStart = sourceOffset + (this.sourceLineSize * row);
            int targetPos = (row * targetStride) + targetOffset;
            int pos = rowStart;
            for (int x = 0; x < width; x++) {
                int greenPos = pos + 1;
                byte blue = source[pos];
                int redPos = greenPos + 1;
                byte green = source[greenPos];
                pos = redPos + 1;
                byte red = source[redPos];
                // Luma of a BGR pixel
                target[targetPos] = (byte) (((0.2126d * (red & 255)) + (0.7152d * (green & 255)) + (0.0722d * (blue & 255))));
                targetPos++;
            }
        }
    }
}
