/*
 * Declares a transform that takes a pixel array region given by offset, width and height and
 * returns an int pixel array.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public interface PixelTransform {
    int[] transformPixels(int[] pixels, int offset, int width, int height);
}
