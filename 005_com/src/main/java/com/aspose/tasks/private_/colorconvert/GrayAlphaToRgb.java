/*
 * Turns two-byte gray-plus-alpha pixels into three-byte pixels that hold the gray value three
 * times, dropping the alpha byte, row by row for BitDepthConverter's convertLine hook.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public class GrayAlphaToRgb
extends BitDepthConverter
{
    public GrayAlphaToRgb(int bitDepth, int lineSize, int width, com.aspose.tasks.private_.imaging2.PixelFormat sourceFormat, Rectangle2 bounds, com.aspose.tasks.private_.imaging2.PixelFormat destinationFormat, int destinationDepth)
    {
        super(bitDepth, lineSize, width, sourceFormat, bounds.toRectangle(), destinationFormat, destinationDepth);
    }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int bitOffset, int width, int rowCount, byte[] destination, int destinationOffset, int destinationStride)
    {
        for (int row = 0; row < rowCount; row++)
        {
            // The source row start uses the inherited sourceLineSize, while the destination row
            // start uses the caller's destinationStride, so the two buffers may have different row
            // padding.
            int sourceIndex = sourceOffset + sourceLineSize * row;
            int destinationIndex = row * destinationStride + destinationOffset;
            for (int column = 0; column < width; column++)
            {
                byte gray = source[sourceIndex++];
                // Skips the alpha byte so that sourceIndex lands on the next pixel's gray byte.
                ++sourceIndex;
                int afterFirst = destinationIndex + 1;
                destination[destinationIndex] = gray;
                int afterSecond = afterFirst + 1;
                destination[afterFirst] = gray;
                destinationIndex = afterSecond + 1;
                destination[afterSecond] = gray;
            }
        }
    }
}
