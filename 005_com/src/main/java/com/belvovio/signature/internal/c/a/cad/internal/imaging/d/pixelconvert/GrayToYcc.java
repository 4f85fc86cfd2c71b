/*
 * Turns each even-positioned source byte into a luma, 128, 128 triple written from destination
 * index zero, so a 4-byte source fills 6 destination bytes.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

class GrayToYcc extends ColorConverterBase
{
    @Override
    protected void convertLine(byte[] source, int sourceIndex, int alignment, int length, int bytesPerScanLine, byte[] destination, int destinationIndex, int stride)
    {
        int z = 0;
        for (int x = 0; x < source.length; x += 2)
        {
            destination[z] = source[x];
            // neutral chroma
            destination[z + 1] = (byte) -128;
            destination[z + 2] = (byte) -128;
            z += 3;
        }
    }
}
