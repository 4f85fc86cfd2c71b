/*
 * Compares, hashes and copies byte arrays, with null accepted as an input.
 */
package com.belvovio.signature.internal.c.a.s.i.util;

import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;

public final class ByteArrays {
    public static boolean arrayEquals(byte[] a, byte[] b) {
        if (a == b)
            return true;
        if (a == null || b == null)
            return false;
        return compareContents(a, b);
    }

    private static boolean compareContents(byte[] a, byte[] b) {
        int length = a.length;
        if (length != b.length)
            return false;
        while (length != 0) {
            length--;
            // Walks from the last index down to 0 and compares each byte through
            // TypeHelper.hashOf, returning false at the first mismatch.
            if (TypeHelper.hashOf(a[length], 6) != TypeHelper.hashOf(b[length], 6))
                return false;
        }
        return true;
    }

    public static int arrayHash(byte[] array) {
        if (array == null)
            return 0;
        int length = array.length;
        // Seeded with length plus one, so an empty array hashes to 1, unlike null, which hashes to
        // 0. Each step multiplies by 257 before the XOR and wraps on overflow.
        int hash = length + 1;
        while (--length >= 0) {
            hash = hash * 257 ^ TypeHelper.hashOf(array[length], 6);
        }
        return hash;
    }

    public static byte[] cloneArray(byte[] a) {
        return a == null ? null : a.clone();
    }
}
