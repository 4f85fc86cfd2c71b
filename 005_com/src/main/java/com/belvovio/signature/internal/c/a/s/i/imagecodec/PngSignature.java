/*
 * Holds the eight-byte PNG file signature; getPngSignature returns this same shared array on each
 * call.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecodec;

public class PngSignature
{
    private static final byte[] pngSignature = new byte[] { -119, 80, 78, 71, 13, 10, 26, 10 };

    public static byte[] getPngSignature()
    {
        return PngSignature.pngSignature;
    }
}
