/*
 * Turns a run of packed int colors into interleaved channel bytes.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

public interface RawChannelConverter {
    byte[] toRawChannels(int[] colors, int startIndex, int count);
}
