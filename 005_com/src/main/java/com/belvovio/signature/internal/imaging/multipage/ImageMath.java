/*
 * Provides two numeric helpers: a row stride padded to whole 32-bit words, and an integer parse
 * that reports success as a boolean and passes the value back through a one-element array.
 */
package com.belvovio.signature.internal.imaging.multipage;

import com.belvovio.signature.internal.environment.NumberFormatter;

public class ImageMath {
    public static int alignedStride(int width, int bitsPerPixel) {
        // For example, width 10 at 24 bits gives (240 + 31) / 32 = 8 words, which is 32 bytes.
        return 4 * ((width * bitsPerPixel + 31) / 32);
    }

    public static boolean tryParseInt(String str, int[] value) {
        boolean result = false;

        try {
            value[0] = NumberFormatter.parse(str);
            result = true;
        } catch (RuntimeException exception) {
            // On a parse failure the out value is reset to 0 and false is returned.
            value[0] = 0;
        }

        return result;
    }
}
