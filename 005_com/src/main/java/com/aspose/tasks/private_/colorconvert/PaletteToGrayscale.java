/*
 * Fills PackedPaletteConverter's table with one gray level per packed pixel, repeated in three
 * bytes. The gray level is a weighted sum of the three low bytes of the palette color.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.Rectangle2;

class PaletteToGrayscale
extends PackedPaletteConverter
{
    public PaletteToGrayscale(int bitDepth, int lineSize, int width, com.aspose.tasks.private_.imaging2.PixelFormat sourceFormat, Rectangle2 bounds, com.aspose.tasks.private_.imaging2.PixelFormat destinationFormat, int destinationDepth, com.aspose.tasks.private_.codec.ColorTable palette)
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
                int argb = colors[i >> (8 - ((j + 1) * sourceBitsPerPixel)) & indexMask];
                byte b = (byte) (argb >> 0x10 & 0xff);
                byte g = (byte) (argb >> 8 & 0xff);
                byte r = (byte) (argb & 0xff);
                // The weights 0.2126, 0.7152 and 0.0722 apply to bits 16-23, 8-15 and 0-7 in that
                // order; color 0x00FF0000 gives 255 * 0.2126 = 54.2.
                double luminance = ((b & 0xff) * 0.2126) + ((g & 0xff) * 0.7152) + ((r & 0xff) * 0.0722);
                // The cast truncates, so 54.2 is stored as 54 in all three bytes; the weights sum
                // to 1, so the result never exceeds 255.
                table[i][position++] = (byte) luminance;
                table[i][position++] = (byte) luminance;
                table[i][position++] = (byte) luminance;
            }
        }
        return table;
    }
}
