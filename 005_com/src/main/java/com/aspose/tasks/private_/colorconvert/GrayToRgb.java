/*
 * Widens one-byte gray pixels to three-byte pixels by writing the gray value into all three bytes.
 * It processes rowCount rows whose source and destination starts are spaced by sourceLineSize and
 * destinationStride.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public class GrayToRgb
extends BitDepthConverter
{
    public GrayToRgb(int bitDepth, int lineSize, int width, com.aspose.tasks.private_.imaging2.PixelFormat sourceFormat, Rectangle2 bounds, com.aspose.tasks.private_.imaging2.PixelFormat destinationFormat, int destinationDepth)
    {
        super(bitDepth, lineSize, width, sourceFormat, bounds.toRectangle(), destinationFormat, destinationDepth);
    }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int bitOffset, int width, int rowCount, byte[] destination, int destinationOffset, int destinationStride)
    {
        for (int i = 0; i < rowCount; ++i)
        {
            int rowStart = sourceOffset + sourceLineSize * i;
            int destinationIndex = i * destinationStride + destinationOffset;
            for (int column = 0; column < width; ++column)
            {
                // Source pixels are one byte wide, so the column number is added directly to the
                // row start.
                int sourceIndex = column + rowStart;
                byte gray = source[sourceIndex];
                int afterFirst = destinationIndex + 1;
                destination[destinationIndex] = gray;
                int afterSecond = afterFirst + 1;
                destination[afterFirst] = gray;
                destinationIndex = afterSecond + 1;
                // destinationIndex has already moved three bytes ahead; with width 2 and gray
                // values 7 and 9 the row becomes 7,7,7,9,9,9.
                destination[afterSecond] = gray;
            }
        }
    }
}
