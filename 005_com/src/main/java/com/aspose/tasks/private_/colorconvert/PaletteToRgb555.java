/*
 * Builds PackedPaletteConverter's table for 16-bit output. The three low bytes of each palette
 * color are scaled to 5 bits each and packed into one 16-bit value per pixel, stored low byte
 * first.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public class PaletteToRgb555
extends PackedPaletteConverter
{
    public PaletteToRgb555(int bitDepth, int lineSize, int width, com.aspose.tasks.private_.imaging2.PixelFormat sourceFormat, Rectangle2 bounds, com.aspose.tasks.private_.imaging2.PixelFormat destinationFormat, int destinationDepth, com.aspose.tasks.private_.codec.ColorTable palette)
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
                // scale each 8-bit channel down to 5 bits with rounding
                int low = 0x1f & (int) (((double) (argb & 0xff)) / 8.225806451612904 + 0.5);
                // The divisor equals 255/31, so 255 gives 31 + 0.5, which truncates to 31, and 128
                // gives 15.56 + 0.5 = 16.06, which truncates to 16.
                int middle = 0x1f & (int) (((double) ((argb >> 8) & 0xff)) / 8.225806451612904 + 0.5);
                middle = middle << 5;
                int high = 0x1f & (int) (((double) ((argb >> 0x10) & 0xff)) / 8.225806451612904 + 0.5);
                high = high << 10;
                // Bits 0-7 fill bits 0-4, bits 8-15 fill bits 5-9 and bits 16-23 fill bits 10-14;
                // bit 15 stays 0.
                int packed = (low | middle) | high;
                // The low byte comes first: white 0x00FFFFFF packs to 0x7FFF and is stored as FF
                // 7F.
                table[i][position++] = (byte) (packed & 0xff);
                table[i][position++] = (byte) ((packed & 0xff00) >> 8);
            }
        }
        return table;
    }
}
