/*
 * Builds the lookup table for PackedPaletteConverter that turns each packed palette index into
 * four output bytes taken from the 32-bit palette color, least significant byte first. For each of
 * the 256 possible source bytes it decodes pixelsPerByte indices from the most significant bits
 * down and stores their bytes one pixel after another.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public class PaletteToAbgr
extends PackedPaletteConverter
{
    public PaletteToAbgr(int bitDepth, int lineSize, int width, com.aspose.tasks.private_.imaging2.PixelFormat sourceFormat, Rectangle2 bounds, com.aspose.tasks.private_.imaging2.PixelFormat destinationFormat, int destinationDepth, com.aspose.tasks.private_.codec.ColorTable palette)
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
                // Pixel j sits (j+1)*sourceBitsPerPixel bits from the top of i; at 4 bits and i =
                // 0xA3, j 0 gives index 0xA and j 1 gives 0x3.
                int index = colors[i >> (8 - ((j + 1) * sourceBitsPerPixel)) & indexMask];
                byte b = (byte) (index >> 0x18 & 0xff);
                int shifted16 = (index >> 0x10) & 0xff;
                byte g = (byte) shifted16;
                int shifted8 = (index >> 8) & 0xff;
                byte r = (byte) shifted8;
                int lowBits = index & 0xff;
                byte lowByte = (byte) lowBits;
                // The bytes come from bits 0-7, 8-15, 16-23 and then 24-31, so color 0x11223344 is
                // stored as 44 33 22 11.
                table[i][position++] = lowByte;
                table[i][position++] = r;
                table[i][position++] = g;
                table[i][position++] = b;
            }
        }
        return table;
    }
}
