/*
 * Keeps bits 16–23 of a packed int as high and bits 24–31 as low; for 0xAABBCCDD, high becomes
 * 0xBB and low becomes 0xAA.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class ColorHighBytes
{
    private byte high;

    private byte low;
    public ColorHighBytes(int color)
    {
        unpack(color);
    }


    private void unpack(int color)
    {
        high = (byte)((color & 0x00FF0000) >> 16);
        low = (byte)((color & 0xFF000000) >> 24);
    }
}
