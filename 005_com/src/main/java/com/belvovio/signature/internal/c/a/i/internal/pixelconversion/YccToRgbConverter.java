/*
 * Reads four-byte pixels, skips each fourth byte, and writes three bytes per pixel by weighting
 * the first three bytes with the inherited lookup table. The first output is luma-weighted, and
 * the other two are chroma-weighted with the 128 offset.
 */
package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

/**
 * Converts 32bpp RGB values to YCbCr using a lookup table, dropping the fourth byte.
 */
class YccToRgbConverter extends YccLookupConverter
{


    @Override
    protected void convertRow(byte[] sourceBuffer, int sourceOffset, int y, int width, int height, byte[] destinationBuffer, int destinationOffset, int destinationStride)
    {
        for (int row = 0; row < height; row++)
        {
            int inputIndex = sourceOffset + row * stride;
            int outputIndex = row * destinationStride + destinationOffset;
            int counter = inputIndex;

            for (int i = 0; i < width; i++)
            {
                int y1 = sourceBuffer[counter++] & 0xFF;
                int cb = sourceBuffer[counter++] & 0xFF;
                int cr = sourceBuffer[counter++] & 0xFF;
                counter++;

                // For a white pixel (255, 255, 255) the three luma weights add up to 65536, so the
                // first output is (65536 x 255 + 32768) >> 16 = 255.
                destinationBuffer[ outputIndex++ ] = ( byte )  ( ( lookup[ y1 + 0 ] + lookup[ 256 + cb ] + lookup[ 512 + cr ] ) >> 16 );
                destinationBuffer[ outputIndex++ ] = ( byte )  ( ( lookup[ y1 + 768 ] + lookup[ 1024 + cb ] + lookup[ 1280 + cr ] ) >> 16 );
                destinationBuffer[ outputIndex++ ] = ( byte )  ( ( lookup[ y1 + 1280 ] + lookup[ 1536 + cb ] + lookup[ 1792 + cr ] ) >> 16 );
            }
        }
    }
}
