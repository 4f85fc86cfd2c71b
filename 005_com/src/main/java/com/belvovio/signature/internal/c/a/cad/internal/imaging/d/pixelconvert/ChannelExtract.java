/*
 * Copies source bytes into destination starting at index zero, and reads none of the index, stride
 * or row arguments.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

class ChannelExtract extends ColorConverterBase
{
    @Override
    protected void convertLine(byte[] source, int sourceIndex, int alignment, int length, int bytesPerScanLine, byte[] destination, int destinationIndex, int stride)
    {
        // keeps every second byte of the whole source buffer
        int z = 0;
        // A 5-byte source fills destination[0..2], so destination needs half of source.length,
        // rounded up.
        for (int x = 0; x < source.length; x += 2)
        {
            destination[z++] = source[x];
        }
    }
}
