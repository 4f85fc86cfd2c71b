/*
 * Holds a fixed eight-byte signature array in a static constant and exposes it through a static
 * getter.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff;

/**
 * Png signature.
 */
public class PngSignature {
    private static final byte[] pngSignature = new byte[] { (byte) 0x89, (byte) 0x50, (byte) 0x4e, (byte) 0x47, (byte) 0x0d, (byte) 0x0a, (byte) 0x1a, (byte) 0x0a };

    public static byte[] getPngSignature() {
        return pngSignature;
    }

}
