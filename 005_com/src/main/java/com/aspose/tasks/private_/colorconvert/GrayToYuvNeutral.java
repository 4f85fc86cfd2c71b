/*
 * Writes three-byte pixels from a two-byte-per-pixel source, keeping the first byte of each pair
 * and setting the next two output bytes to 128.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public class GrayToYuvNeutral
extends BitDepthConverter
{
    public GrayToYuvNeutral(int bitDepth, int lineSize, int width, com.aspose.tasks.private_.imaging2.PixelFormat sourceFormat, Rectangle2 bounds, com.aspose.tasks.private_.imaging2.PixelFormat destinationFormat, int destinationDepth)
    {
        super(bitDepth, lineSize, width, sourceFormat, bounds.toRectangle(), destinationFormat, destinationDepth);
    }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int bitOffset, int width, int rowCount, byte[] destination, int destinationOffset, int destinationStride)
    {
        int index = 0;
        // Steps through the whole source two bytes at a time from index 0 and writes from
        // destination index 0; {50, x, 60, y} becomes {50, 128, 128, 60, 128, 128}.
        for (int position = 0; position < source.length; position += 2)
        {
            destination[index] = source[position];
            destination[index + 1] = (byte) 128;
            destination[index + 2] = (byte) 128;
            index += 3;
        }
    }
}
