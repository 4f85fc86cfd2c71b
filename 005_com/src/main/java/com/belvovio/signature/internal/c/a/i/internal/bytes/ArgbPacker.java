/*
 * Packs four byte planes (alpha, red, green, blue, each indexed [x][y]) into one int per pixel,
 * row by row. It reports the width back through the caller's one-element array.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;
import com.belvovio.signature.internal.environment.ArrayFactory;

class ArgbPacker {
    public static int[] packArgb(final byte[][] alpha, final byte[][] red, final byte[][] green, final byte[][] blue, int[] widthOut) {
        if (alpha != null && red != null && green != null && blue != null) {
            // Each plane must match alpha in both dimensions as reported by ArrayFactory.wrap.
            // Dimension 0 is taken as the width and dimension 1 as the height, so a 3 by 2 set of
            // planes yields six ints.
            if (ArrayFactory.wrap(alpha, 2).getDimension(0) == ArrayFactory.wrap(red, 2).getDimension(0) && ArrayFactory.wrap(alpha, 2).getDimension(0) == ArrayFactory.wrap(green, 2).getDimension(0) && ArrayFactory.wrap(alpha, 2).getDimension(0) == ArrayFactory.wrap(blue, 2).getDimension(0) && ArrayFactory.wrap(alpha, 2).getDimension(1) == ArrayFactory.wrap(red, 2).getDimension(1) && ArrayFactory.wrap(alpha, 2).getDimension(1) == ArrayFactory.wrap(green, 2).getDimension(1) && ArrayFactory.wrap(alpha, 2).getDimension(1) == ArrayFactory.wrap(blue, 2).getDimension(1)) {
                // widthOut must hold at least one element; it is written here and also bounds the
                // inner loop.
                widthOut[0] = ArrayFactory.wrap(alpha, 2).getDimension(0);
                int height = ArrayFactory.wrap(alpha, 2).getDimension(1);
                int[] packed = new int[widthOut[0] * height];
                int index = 0;
                int alphaShift = 24;
                int redShift = 16;
                int greenShift = 8;
                int blueShift = 0;

                for (int y = 0; y < height; ++y) {
                    // index advances once per pixel across x and then y, so pixel (x, y) lands at
                    // y * width + x.
                    for (int x = 0; x < widthOut[0]; ++index) {
                        // Each byte is masked with 255 to drop sign extension. For alpha 255, red
                        // 1, green 2 and blue 3 the result is 0xFF010203, and the final mask keeps
                        // only the low 32 bits.
                        packed[index] = (int) (((long) (red[x][y] & 255) << 16 | (long) (green[x][y] & 255) << 8 | (long) (blue[x][y] & 255) << 0 | (long) (alpha[x][y] & 255) << 24) & 4294967295L);
                        ++x;
                    }
                }

                return packed;
            } else {
                throw new CoreIoException("The source image can't be packed");
            }
        } else {
            throw new CoreIoException("One of panels has null value");
        }
    }
}
