/*
 * Looks up alpha by paletteEntry in a byte array, ignoring x and y; subclasses use the empty
 * constructor and set alphaBytes themselves.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

class ByteAlphaSource extends AlphaSource
{
    byte[] alphaBytes;
    ByteAlphaSource() { }
    ByteAlphaSource(byte[] alphaBytes)
    {
        this.alphaBytes = alphaBytes;
    }

    @Override
    public int alphaAt(int x, int y, int paletteEntry)
    {
    	return ((int)alphaBytes[paletteEntry] & 0xFF) << 24;
    }
}
