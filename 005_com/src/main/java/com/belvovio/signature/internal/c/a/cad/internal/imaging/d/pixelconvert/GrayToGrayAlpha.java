/*
 * Doubles each source byte into a gray byte followed by 0xFF, writing from destination index zero
 * over the whole source, so destination needs 2 * source.length bytes.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

class GrayToGrayAlpha extends ColorConverterBase
{
    @Override
    protected void convertLine(byte[] source, int sourceIndex, int alignment, int length, int bytesPerScanLine, byte[] destination, int destinationIndex, int stride)
    {
        int z = 0;
        for (int x = 0; x < source.length; x++)
        {
            destination[z] = source[x];
            destination[z + 1] = (byte) (-1 & 0xff);
            z += 2;
        }
    }
}
