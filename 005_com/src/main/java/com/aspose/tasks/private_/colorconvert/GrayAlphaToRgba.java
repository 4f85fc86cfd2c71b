/*
 * Reads gray-plus-alpha pixels of two bytes each and writes four-byte pixels with the gray value
 * in the first three bytes and a fixed 255 in the fourth, so the source alpha is not carried over.
 * Each of the rowCount rows is converted in turn.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public class GrayAlphaToRgba
extends BitDepthConverter
{
    public GrayAlphaToRgba(int bitDepth, int lineSize, int width, com.aspose.tasks.private_.imaging2.PixelFormat sourceFormat, Rectangle2 bounds, com.aspose.tasks.private_.imaging2.PixelFormat destinationFormat, int destinationDepth)
    {
        super(bitDepth, lineSize, width, sourceFormat, bounds.toRectangle(), destinationFormat, destinationDepth);
    }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int bitOffset, int width, int rowCount, byte[] destination, int destinationOffset, int destinationStride)
    {
        for (int row = 0; row < rowCount; row++)
        {
            // Row bases: the source advances by sourceLineSize per row and the destination by
            // destinationStride, both counted from the given offsets.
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
                // The fourth byte is a constant 255, not the alpha byte read from the source.
                destination[afterThird] = (byte) 255;
                // Moves past both bytes of the source pixel; a width of 3 reads source bytes 0, 2
                // and 4 of the row and fills 12 destination bytes.
                sourceIndex += 2;
            }
        }
    }
}
