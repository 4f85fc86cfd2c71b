/*
 * Packs one bit per pixel into destination, most significant bit first, starting at bit position
 * initialBit of destination[destinationOffset]. A pixel clears its bit when red, green, blue and
 * alpha all exceed 127, and sets it otherwise; bitDepth is not read.
 */
package com.belvovio.signature.internal.c.a.i.internal.packers;

import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;

/// <summary>
/// Provides a method for packing an alpha channel
/// </summary>
public class AlphaBitPacker implements ChannelPacker
{
    // 128, 64, 32, 16, 8, 4, 2, 1
    private final static int[] bitMasks = new int[8];
    private final static int[] inverseBitMasks = new int[8];

    static
    {
        for (int i = 0; i < 8; i++)
        {
            bitMasks[i] = 1 << (7 - (i % 8));
            inverseBitMasks[i] = ~bitMasks[i];
        }
    }

    @Override
    public void pack(int bitDepth, int[] argbImage, int imageOffset, int length, byte[] destination, int destinationOffset, int initialBit)
    {
        while (length > 0)
        {
            // End position of this round within the current byte. With initialBit 5 and length 10
            // it is 8, so positions 5 to 7 are packed and the offset advances. The next round
            // covers positions 0 to 6, ends short of 8, and leaves the offset on that partial
            // byte.
            int maxIterations = MathUtils.min(8 - initialBit, length) + initialBit;

            // Reads the existing byte as 0 to 255, so bits outside the packed range keep their
            // values.
            int destinationValue = ((destination[destinationOffset]) + 256) & 255;

            for (int i = initialBit; i < maxIterations; i++)
            {
                int argbPixel = argbImage[imageOffset++];

                if ((argbPixel >> 16 & 255) > 127 && (argbPixel >> 8 & 255) > 127 &&
                        (argbPixel & 255) > 127 && ((argbPixel >>> 24) & 255) > 127)
                    destinationValue &= inverseBitMasks[i];
                else
                    destinationValue |= bitMasks[i];
            }

            int packedBits = maxIterations - initialBit;
            initialBit = 0;
            length -= packedBits;
            destination[destinationOffset] = (byte)(destinationValue & 255);

            // If we filled a whole byte, increment offset
            if (maxIterations % 8 == 0)
                destinationOffset++;
        }
    }
}
