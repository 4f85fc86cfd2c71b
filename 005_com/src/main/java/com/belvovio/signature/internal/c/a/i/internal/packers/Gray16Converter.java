package com.belvovio.signature.internal.c.a.i.internal.packers;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;

/// <summary>
/// Provides methods for converting an image to 16-bit grayscale
/// </summary>
public class Gray16Converter implements ChannelPacker
{
    @Override
    public void pack(int bitDepth, int[] argbImage, int imageOffset, int length, byte[] destination, int destinationOffset, int initialBit)
    {
        // Each pixel gives one two-byte sample, so destination needs 2 * length bytes from
        // destinationOffset. bitDepth and initialBit are not used.
        for (int i = 0; i < length; i++)
        {
            int argbPixel = argbImage[imageOffset++];

            // ITU-R BT.601 luma weights, scaled by 10000
            int gray = (2989 * (argbPixel >> 16 & 255)) + (5870 * (argbPixel >> 8 & 255))
                + (1140 * (argbPixel & 255));

            // Spreads the 0..255 luma over the 16-bit range before dividing. The largest product,
            // 255 * 9999 * 257 = 655284465, still fits in an int.
            gray *= 257;

            // Round to nearest short.
            short shortGray = (short)(gray / 10000 + ((gray % 10000 >= 5000) ? 1 : 0));
            // The cast to short keeps the unsigned 16-bit pattern. Values above 32767 read back as
            // negative shorts.
            BigEndianConverter.writeShort(shortGray, destination, destinationOffset);
            destinationOffset += 2;
        }
    }
}
