/*
 * Packs a run of int colors for one channel into bytes at a bit offset.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

public abstract interface ColorPacker
{
    public abstract void packColors(int channel, int[] colors, int startIndex, int count, byte[] buffer, int bufferOffset, int bitOffset);
}
