/*
 * Shared sizing values; the fields are public, static and not final, so any code can change them
 * for every user.
 */
package com.belvovio.signature.internal.c.a.s.i.jpegutils;

public class JpegLimits {

    public static int blockSize = 64;
    public static int quality = 10;

    public static int horizontalSampling = 4;
    public static int verticalSampling = 4;

    public static int precision = 8;

}
