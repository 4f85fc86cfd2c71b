/*
 * Writes one color channel of each ARGB pixel as a 32-bit value through
 * BigEndianConverter.writeLong, advancing four bytes per pixel. bitDepth picks the channel as
 * listed below; any other value writes nothing, and initialBit is ignored.
 */
package com.belvovio.signature.internal.c.a.i.internal.packers;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;

/// <summary>
/// Provides a method for extracting a channel into 32-bit data
/// </summary>
public class Channel32Extractor implements ChannelPacker
{
    @Override
    public void pack(int bitDepth, int[] argbImage, int imageOffset, int length, byte[] destination, int destinationOffset, int initialBit)
    {
        // 0 = R; 1 = G; 2 = B; 3 = A

        if (bitDepth == 0) // Red
        {
            for (int i = 0; i < length; i++)
            {
                // 16843009 is 0x01010101, so the product repeats the 8-bit value in all four
                // bytes: 200 gives 0xC8C8C8C8 and 255 gives 4294967295, which is past int range,
                // hence the long. The added 0.5 changes nothing since the product is already
                // whole.
                long l = (long)(16843009.0 * ((argbImage[imageOffset++] >> 16) & 255) + 0.5);
                BigEndianConverter.writeLong(l, destination, destinationOffset);
                destinationOffset += 4;
            }
        }
        else if (bitDepth == 1) // Green
        {
            for (int i = 0; i < length; i++)
            {
                long l = (long)(16843009.0 * ((argbImage[imageOffset++] >> 8) & 255) + 0.5);
                BigEndianConverter.writeLong(l, destination, destinationOffset);
                destinationOffset += 4;
            }
        }
        else if (bitDepth == 2) // Blue
        {
            for (int i = 0; i < length; i++)
            {
                long l = (long)(16843009.0 * (argbImage[imageOffset++] & 255) + 0.5);
                BigEndianConverter.writeLong(l, destination, destinationOffset);
                destinationOffset += 4;
            }
        }
        else if (bitDepth == 3) // Alpha
        {
            for (int i = 0; i < length; i++)
            {
                long l = (long)(16843009.0 * ((argbImage[imageOffset++] >>> 24) & 255) + 0.5);
                BigEndianConverter.writeLong(l, destination, destinationOffset);
                destinationOffset += 4;
            }
        }
    }
}
