/*
 * Static array helpers: a binary search over a sorted int range, and an unsigned byte-by-byte
 * comparison of two array prefixes.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

public class ArrayUtils {
    /**
     * Needs ar sorted ascending within [index, index+count). On a miss it returns ~insertion
     * point: searching {1,3,5} for 4 ends with iLo 2 and returns -3.
     */
    public static int binarySearch(int[] ar, int index, int count, int value) {
        int iLo = index;
        int iHi = ((index + count) - 1);
        while (iLo <= iHi) {
            int i = ((iLo + iHi) >> 1);
            int iVal = ar[i];
            if (iVal == value) {
                return i;
            }
            if (iVal < value) {
                iLo = (i + 1);
            } else {
                iHi = (i - 1);
            }
        }
        return (~iLo);
    }

    public static boolean regionEquals(byte[] left, byte[] right, int length) {
        for (int i = 0; i < length; i++) {
            if ((left[i] & 255) != (right[i] & 255)) {
                return false;
            }
        }
        return true;
    }

    public static final byte[] emptyBytes = new byte[0];
}
