/*
 * Copies one 8-bit color channel of each ARGB pixel into destination, one byte per pixel. bitDepth
 * chooses the channel rather than a depth; any value outside 0 to 3 writes nothing, and initialBit
 * is unused.
 */
package com.belvovio.signature.internal.c.a.i.internal.packers;

import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;

/// <summary>
/// Provides a method for extracting a channel into 8-bit data
/// </summary>
public class Channel8Extractor implements ChannelPacker
{
    @Override
    public void pack(int bitDepth, int[] argbImage, int imageOffset, int length, byte[] destination, int destinationOffset, int initialBit)
    {
        // 0 = R; 1 = G; 2 = B; 3 = A
        if (bitDepth == 0) // Red
        {
            for (int i = 0; i < length; i++)
            {
                // The shift brings red into the low byte and the byte cast drops the higher bits;
                // the mask and second cast leave that byte unchanged.
                byte v = (byte)(((byte)(argbImage[imageOffset++] >> 16)) & 255);
                destination[destinationOffset++] = v;
            }
        }
        else if (bitDepth == 1) // Green
        {
            for (int i = 0; i < length; i++)
            {
                byte v = (byte)(((byte)(argbImage[imageOffset++] >> 8)) & 255);
                destination[destinationOffset++] = v;
            }
        }
        else if (bitDepth == 2) // Blue
        {
            for (int i = 0; i < length; i++)
            {
                byte v = (byte)((argbImage[imageOffset++]) & 255);
                destination[destinationOffset++] = v;
            }
        }
        else if (bitDepth == 3) // Alpha
        {
            for (int i = 0; i < length; i++)
            {
                // The unsigned shift moves alpha down without sign extension, and after the cast
                // only those eight bits remain.
                byte v = (byte)(((byte)(argbImage[imageOffset++] >>> 24)) & 255);
                destination[destinationOffset++] = v;
            }
        }
    }
}
