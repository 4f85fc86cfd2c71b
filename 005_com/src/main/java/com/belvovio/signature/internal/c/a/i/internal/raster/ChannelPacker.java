/*
 * Packs a run of samples for one channel into bytes at a bit offset.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

public interface ChannelPacker
{

    public abstract void pack(int channel, int[] colors, int startIndex, int count, byte[] buffer, int bufferOffset, int bitOffset);
}
