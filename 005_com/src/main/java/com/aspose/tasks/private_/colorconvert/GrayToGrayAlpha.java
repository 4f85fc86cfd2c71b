/*
 * Pairs each source byte with a 255 byte, turning one-byte gray values into two-byte
 * gray-plus-alpha pixels.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public class GrayToGrayAlpha
extends BitDepthConverter
{
    public GrayToGrayAlpha(int bitDepth, int lineSize, int width, com.aspose.tasks.private_.imaging2.PixelFormat sourceFormat, Rectangle2 bounds, com.aspose.tasks.private_.imaging2.PixelFormat destinationFormat, int destinationDepth)
    {
        super(bitDepth, lineSize, width, sourceFormat, bounds.toRectangle(), destinationFormat, destinationDepth);
    }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int bitOffset, int width, int rowCount, byte[] destination, int destinationOffset, int destinationStride)
    {
        int index = 0;
        // Every source byte is handled from index 0, with output starting at destination index 0;
        // source {10, 20} yields {10, 255, 20, 255}, so the destination must be twice the source
        // length.
        for (int i = 0; i < source.length; ++i)
        {
            destination[index] = source[i];
            destination[index + 1] = (byte) 255;
            index += 2;
        }
    }
}
