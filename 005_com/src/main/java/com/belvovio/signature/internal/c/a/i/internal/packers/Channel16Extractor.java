/*
 * Writes one color channel of each ARGB pixel as a 16-bit value, two bytes per pixel, through
 * BigEndianConverter.writeShort. bitDepth selects the channel rather than a depth; values other
 * than 0 to 3 write nothing, and initialBit is unused.
 */
package com.belvovio.signature.internal.c.a.i.internal.packers;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;

/// <summary>
/// Provides a method for extracting a channel into 16-bit data
/// </summary>
public class Channel16Extractor implements ChannelPacker
{
    @Override
    public void pack(int bitDepth, int[] argbImage, int imageOffset, int length, byte[] destination, int destinationOffset, int initialBit)
    {
        // 0 = R; 1 = G; 2 = B; 3 = A

        if (bitDepth == 0) // Red
        {
            for (int i = 0; i < length; i++)
            {
                // Multiplying by 257 stretches 0 to 255 onto 0 to 65535, so 200 becomes 51400,
                // bits 0xC8C8. The cast to short wraps values above 32767 to negatives but keeps
                // those sixteen bits.
                short s = (short)(int)(257.0 * ((argbImage[imageOffset++] >> 16) & 255) + 0.5);
                BigEndianConverter.writeShort(s, destination, destinationOffset);
                // Advances two bytes per pixel, so destination must hold 2 * length bytes from
                // destinationOffset.
                destinationOffset += 2;
            }
        }
        else if (bitDepth == 1) // Green
        {
            for (int i = 0; i < length; i++)
            {
                short s = (short)(int)(257.0 * ((argbImage[imageOffset++] >> 8) & 255) + 0.5);
                BigEndianConverter.writeShort(s, destination, destinationOffset);
                destinationOffset += 2;
            }
        }
        else if (bitDepth == 2) // Blue
        {
            for (int i = 0; i < length; i++)
            {
                short s = (short)(int)(257.0 * (argbImage[imageOffset++] & 255) + 0.5);
                BigEndianConverter.writeShort(s, destination, destinationOffset);
                destinationOffset += 2;
            }
        }
        else if (bitDepth == 3) // Alpha
        {
            for (int i = 0; i < length; i++)
            {
                short s = (short)(int)(257.0 * ((argbImage[imageOffset++] >>> 24) & 255) + 0.5);
                BigEndianConverter.writeShort(s, destination, destinationOffset);
                destinationOffset += 2;
            }
        }
    }
}
