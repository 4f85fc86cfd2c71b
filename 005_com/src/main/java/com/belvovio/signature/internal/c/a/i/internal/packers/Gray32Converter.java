package com.belvovio.signature.internal.c.a.i.internal.packers;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;

/// <summary>
/// Provides methods for converting an image to 32-bit grayscale.
/// </summary>
public class Gray32Converter implements ChannelPacker
{
    @Override
    public void pack(int bitDepth, int[] argbImage, int imageOffset, int length, byte[] destination, int destinationOffset, int initialBit)
    {
        // Four destination bytes per pixel. bitDepth and initialBit are not used.
        for (int i = 0; i < length; i++)
        {
            int argbPixel = argbImage[imageOffset++];

            // ITU-R BT.601 luma weights, scaled by 10000
            long gray = (2989 * (argbPixel >> 16 & 255)) + (5870 * (argbPixel >> 8 & 255))
                + (1140 * (argbPixel & 255));

            // Round to nearest byte value, then scale to the 32-bit range.
            long scaledGray = (gray / 10000L + ((gray % 10000L >= 5000L) ? 1L : 0L)) * 16843009L;
            // 16843009 is 0x01010101, so the rounded byte is repeated in all four bytes, e.g. 0xAB
            // becomes 0xABABABAB. 255 gives 4294967295, which needs a long.
            BigEndianConverter.writeLong(scaledGray, destination, destinationOffset);
            destinationOffset += 4;
        }
    }
}
