/*
 * Rewrites packed palette indices from one palette to another at the same bit depth and packing,
 * using a 256-byte table that maps each possible source byte to a whole output byte. The
 * constructor fills the table in one of two ways: from convertIndexed output when requestType is
 * 2, or otherwise by matching each source palette color to an index in destinationPalette through
 * CachingLookup. convertLine then only looks up each byte of each row.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.imaging2.CachingLookup;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.codec.BlockProcessor;
import com.aspose.tasks.private_.codec.ColorTable;

public final class PaletteRemapper extends BitDepthConverter
{
    private final byte[] lookupTable;

    public PaletteRemapper(int bitDepth, int lineSize, int width, ColorTable sourcePalette, PixelFormat format, Rectangle2 bounds, int destinationDepth, ColorTable destinationPalette, int requestType, BlockProcessor blockProcessor, int fallbackIndex)
    {
        super(bitDepth, lineSize, width, format, bounds.toRectangle(), format, destinationDepth);

        if (sourcePalette == null) {
            throw new ArgumentNullException2("sourcePalette");
        }
        if (destinationPalette == null) {
            throw new ArgumentNullException2("destinationPalette");
        }

        lookupTable = new byte[256];
        int colorsCount = (int)MathHelper.pow(2.0, sourceBitsPerPixel);
        int[] sourceColors = null;
        int valuesPerByte = 8 / sourceBitsPerPixel;
        // maxIndex masks one index out of a byte and caps the matches; at 2 bits per pixel
        // colorsCount is 4, maxIndex is 3 and valuesPerByte is 4.
        int maxIndex = colorsCount - 1;
        int requestedIndex = maxIndex;
        if (requestType == 2)
        {
            byte[] palettedValues = convertIndexed(blockProcessor, format, format, colorsCount, colorsCount);
            for (int i = 0; i < 256; i++)
            {
                // Indices are read from the high bits first; at 2 bits per pixel the shifts run 6,
                // 4, 2, 0.
                int shift = 8 - sourceBitsPerPixel;
                byte value = 0;
                for (int j = 0; j < valuesPerByte; j++)
                {
                    // Each index packed in i is replaced by the convertIndexed value at that index
                    // and put back at the same shift; the & 0xff drops bits shifted past the byte.
                    value = (byte)((value & 0xff) | (((palettedValues[(i >> shift) & maxIndex] & 0xff) << shift) & 0xff));
                    shift -= sourceBitsPerPixel;
                }
                lookupTable[i] = value;
            }
        }
        else
        {

            sourceColors = expandBuffer(sourcePalette, sourceBitsPerPixel).table();

            CachingLookup colorLookup = new CachingLookup(destinationPalette);
            for (int i = 0; i < 256; i++)
            {
                int shift = 8 - sourceBitsPerPixel;
                byte index = 0;
                for (int j = 0; j < valuesPerByte; j++)
                {
                    int paletteIndex = colorLookup.findIndex(sourceColors[(i >> shift) & maxIndex]);
                    // A match beyond maxIndex, which sourceBitsPerPixel bits cannot hold, is
                    // replaced by fallbackIndex.
                    if (paletteIndex > requestedIndex)
                    {
                        paletteIndex = fallbackIndex;
                    }
                    // At 4 bits, source byte 0x12 whose palette colors 1 and 2 match destination
                    // indices 5 and 3 becomes 0x53.
                    index = (byte)((index & 0xff) | ((paletteIndex << shift) & 0xff));
                    shift -= sourceBitsPerPixel;
                }
                lookupTable[i] = index;
            }
        }
    }


    @Override
    protected void convertLine(byte[] source, int sourceOffset, int bitOffset, int width, int rowCount, byte[] destination, int destinationOffset, int destinationStride)
    {
        // Every row covers the same number of bytes: bitOffset 2 and width 5 at 1 bit give
        // (2+5-1)/8 - 2/8 + 1 = 1 byte.
        int bytesInRow = (((((bitOffset + (width * sourceBitsPerPixel)) - 1) / 8) - (bitOffset / 8)) + 1);
        for (int i = 0; i < rowCount; i++)
        {
            int offsetInSource = sourceOffset + (sourceLineSize * i);
            int offsetInDest = (i * destinationStride) + destinationOffset;
            for (int byteIndex = 0; byteIndex < bytesInRow; byteIndex++)
            {
                // Whole bytes are mapped, so pixels that share the row's first or last byte but
                // lie outside its bit range are remapped as well.
                destination[offsetInDest + byteIndex] = lookupTable[source[offsetInSource + byteIndex] & 0xff];
            }
        }
    }
}
