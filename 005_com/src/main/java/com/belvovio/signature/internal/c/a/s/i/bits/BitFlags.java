/*
 * Reports whether the bit at position pos of a short is set, by masking with a single shifted one
 * bit.
 */
package com.belvovio.signature.internal.c.a.s.i.bits;

public class BitFlags {
    public static boolean isBitSet(short value, int pos) {
        boolean result = false;
        int n = 1 << pos;
        if ((value & n) == n)
            result = true;
        return result;
    }

}
