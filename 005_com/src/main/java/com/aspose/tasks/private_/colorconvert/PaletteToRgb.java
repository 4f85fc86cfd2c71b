/*
 * Supplies PackedPaletteConverter a table that maps each packed palette index to three bytes,
 * written from bits 16-23 down to bits 0-7 of the palette color, so the highest of the low three
 * bytes comes first. Bits 24-31 are not used.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.Rectangle2;

class PaletteToRgb
extends PackedPaletteConverter
{
    public PaletteToRgb(int bitDepth, int lineSize, int width, com.aspose.tasks.private_.imaging2.PixelFormat sourceFormat, Rectangle2 bounds, com.aspose.tasks.private_.imaging2.PixelFormat destinationFormat, int destinationDepth, com.aspose.tasks.private_.codec.ColorTable palette)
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
                // At 4 bits per pixel, i = 0x5C yields palette indices 5 and then 12.
                int index = colors[i >> (8 - ((j + 1) * sourceBitsPerPixel)) & indexMask];
                byte b = (byte) (index >> 0x10 & 0xff);
                byte g = (byte) (index >> 8 & 0xff);
                byte r = (byte) (index & 0xff);
                // Color 0x00AABBCC becomes AA BB CC.
                table[i][position++] = b;
                table[i][position++] = g;
                table[i][position++] = r;
            }
        }
        return table;
    }
}
