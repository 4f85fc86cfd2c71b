/*
 * Gives PackedPaletteConverter a table in which each packed pixel becomes the four bytes of its
 * palette color, written from bits 0-7 up to bits 24-31, with pixelsPerByte such groups per source
 * byte.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public class PaletteToBgra
extends PackedPaletteConverter
{
    public PaletteToBgra(int bitDepth, int lineSize, int width, com.aspose.tasks.private_.imaging2.PixelFormat sourceFormat, Rectangle2 bounds, com.aspose.tasks.private_.imaging2.PixelFormat destinationFormat, int destinationDepth, com.aspose.tasks.private_.codec.ColorTable palette)
    {
        super(bitDepth, lineSize, width, sourceFormat, bounds.toRectangle(), destinationFormat, destinationDepth, palette);
    }

    @Override
    protected byte[][] buildLookupTable(int[] colors)
    {
        byte[][] table = new byte[256][];
        for (int i = 0; i < 256; i++)
        {
            table[i] = new byte[bytesPerEntry * pixelsPerByte];
            int position = 0;
            for (int j = 0; j < pixelsPerByte; j++)
            {
                // Indices are taken from the top bits of i downward; at 2 bits and i = 0x1B the
                // four indices are 0, 1, 2, 3.
                int index = colors[i >> (8 - ((j + 1) * sourceBitsPerPixel)) & indexMask];
                table[i][position++] = (byte) (index & 0xff);
                table[i][position++] = (byte) ((index >> 8) & 0xff);
                table[i][position++] = (byte) ((index >> 0x10) & 0xff);
                // No mask is needed here because the byte cast keeps only bits 24-31 after the
                // shift.
                table[i][position++] = (byte) (index >> 0x18);
            }
        }
        return table;
    }
}
