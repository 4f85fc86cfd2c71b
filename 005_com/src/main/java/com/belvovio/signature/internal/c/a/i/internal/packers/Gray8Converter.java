package com.belvovio.signature.internal.c.a.i.internal.packers;

import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;

/// <summary>
/// Provides methods for converting an image to 8-bit grayscale
/// </summary>
public class Gray8Converter implements ChannelPacker
{
    @Override
    public void pack(int bitDepth, int[] argbImage, int imageOffset, int length, byte[] destination, int destinationOffset, int initialBit)
    {
        // One output byte per pixel. bitDepth and initialBit are not used.
        for (int i = 0; i < length; i++)
        {
            int argbPixel = argbImage[imageOffset++];

            // ITU-R BT.601 luma weights, scaled by 10000
            int gray = (2989 * (argbPixel >> 16 & 255)) + (5870 * (argbPixel >> 8 & 255))
                + (1140 * (argbPixel & 255));

            // Round to nearest integer.
            gray = (gray / 10000) + ((gray % 10000 >= 5000) ? 1 : 0);
            // gray is 0..255 here. The byte cast keeps the bit pattern, so values above 127 are
            // stored as negative bytes.
            destination[destinationOffset++] = (byte)gray;
        }
    }
}
