/*
 * Copies every other byte of the source buffer, those at even positions, into consecutive
 * destination bytes, as the line step of a BitDepthConverter.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public class EvenByteExtractor
extends BitDepthConverter
{
    public EvenByteExtractor(int bitDepth, int lineSize, int width, com.aspose.tasks.private_.imaging2.PixelFormat sourceFormat, Rectangle2 bounds, com.aspose.tasks.private_.imaging2.PixelFormat destinationFormat, int destinationDepth)
    {
        super(bitDepth, lineSize, width, sourceFormat, bounds.toRectangle(), destinationFormat, destinationDepth);
    }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int bitOffset, int width, int rowCount, byte[] destination, int destinationOffset, int destinationStride)
    {
        int index = 0;
        // Walks the whole source array from index 0 and writes from destination index 0: a 6-byte
        // source gives positions 0, 2 and 4, written to destination 0, 1 and 2.
        for (int position = 0; position < source.length; position += 2)
        {
            destination[index++] = source[position];
        }
    }
}
