/*
 * Expands two-byte gray-plus-alpha pixels into four-byte pixels whose first three bytes repeat the
 * gray value and whose last byte is always 255, so the source alpha is dropped. Rows are handled
 * one after another through BitDepthConverter's convertLine hook.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public class GrayAlphaToOpaqueRgba
extends BitDepthConverter
{
    public GrayAlphaToOpaqueRgba(int bitDepth, int lineSize, int width, com.aspose.tasks.private_.imaging2.PixelFormat sourceFormat, Rectangle2 bounds, com.aspose.tasks.private_.imaging2.PixelFormat destinationFormat, int destinationDepth)
    {
        super(bitDepth, lineSize, width, sourceFormat, bounds.toRectangle(), destinationFormat, destinationDepth);
    }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int bitOffset, int width, int rowCount, byte[] destination, int destinationOffset, int destinationStride)
    {
        for (int row = 0; row < rowCount; row++)
        {
            // Each row starts sourceLineSize bytes after the previous one in the source, and
            // destinationStride bytes after it in the destination.
            int sourceIndex = sourceOffset + sourceLineSize * row;
            int destinationIndex = row * destinationStride + destinationOffset;
            for (int column = 0; column < width; column++)
            {
                byte gray = source[sourceIndex];
                int afterFirst = destinationIndex + 1;
                destination[destinationIndex] = gray;
                int afterSecond = afterFirst + 1;
                destination[afterFirst] = gray;
                int afterThird = afterSecond + 1;
                destination[afterSecond] = gray;
                destinationIndex = afterThird + 1;
                destination[afterThird] = (byte) 255;
                // Steps over the gray and alpha bytes together; a source gray of 0x40 at index 10
                // writes 0x40, 0x40, 0x40, 0xFF and moves on to index 12.
                sourceIndex += 2;
            }
        }
    }
}
