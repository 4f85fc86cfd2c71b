/*
 * Spreads each one-byte gray pixel over the first three bytes of a four-byte destination pixel,
 * row by row, for BitDepthConverter's convertLine hook. The destination moves four bytes per pixel
 * while only three are written.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public class GrayToRgbPadded
extends BitDepthConverter
{
    public GrayToRgbPadded(int bitDepth, int lineSize, int width, com.aspose.tasks.private_.imaging2.PixelFormat sourceFormat, Rectangle2 bounds, com.aspose.tasks.private_.imaging2.PixelFormat destinationFormat, int destinationDepth)
    {
        super(bitDepth, lineSize, width, sourceFormat, bounds.toRectangle(), destinationFormat, destinationDepth);
    }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int bitOffset, int width, int rowCount, byte[] destination, int destinationOffset, int destinationStride)
    {
        for (int i = 0; i < rowCount; ++i)
        {
            // Source rows are sourceLineSize bytes apart and destination rows destinationStride
            // bytes apart, both counted from the passed offsets.
            int rowStart = sourceOffset + sourceLineSize * i;
            int destinationIndex = i * destinationStride + destinationOffset;
            for (int num = 0; num < width; ++num)
            {
                byte gray = source[num + rowStart];
                int afterFirst = destinationIndex + 1;
                destination[destinationIndex] = gray;
                int afterSecond = afterFirst + 1;
                destination[afterFirst] = gray;
                int afterThird = afterSecond + 1;
                // For a row with gray values 5 and 6, destination bytes 0 to 2 get 5 and bytes 4
                // to 6 get 6.
                destination[afterSecond] = gray;
                // the fourth byte of each pixel is left untouched
                destinationIndex = afterThird + 1;
            }
        }
    }
}
