/*
 * Contract taking a byte array plus source and target PixelFormat; returns nothing.
 */
package com.belvovio.signature.internal.c.a.s.i.contracts;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;

public interface ChannelConverter {
    public void transform(byte[] data, PixelFormat from, PixelFormat to);
}
