/*
 * Compares two arrays of one element type for equality. Each overload treats the same reference,
 * including two nulls, as equal and a single null as unequal. It then requires equal lengths and
 * equal elements at every index, stopping at the first mismatch.
 */
package com.belvovio.signature.internal.c.a.s.i.core;

public class ArrayEquality {
    /**
     * Elements are compared by calling equals on the first array's element, so the first array
     * must hold no null elements. Two empty arrays are equal.
     */
    public static <T> boolean objectArrayEquals(T[] a, T[] a2) {
        if (a == a2) return true;
        else if (a == null || a2 == null) {
            return false;
        }

        if (a.length != a2.length) {
            return false;
        }

        for (int i = 0; i < a.length; i++) {
            if (!a[i].equals(a2[i])) {
                return false;
            }
        }
        return true;
    }

    public static boolean byteArrayEquals(byte[] a, byte[] a2) {
        if (a == a2) return true;
        else if (a == null || a2 == null) {
            return false;
        }

        if (a.length != a2.length) {
            return false;
        }

        for (int i = 0; i < a.length; i++) {
            if (a[i] != a2[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean intArrayEquals(int[] a, int[] a2) {
        if (a == a2) return true;
        else if (a == null || a2 == null) {
            return false;
        }

        if (a.length != a2.length) {
            return false;
        }

        for (int i = 0; i < a.length; i++) {
            if (a[i] != a2[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean shortArrayEquals(short[] a, short[] a2) {
        if (a == a2) return true;
        else if (a == null || a2 == null) {
            return false;
        }

        if (a.length != a2.length) {
            return false;
        }

        for (int i = 0; i < a.length; i++) {
            if (a[i] != a2[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean longArrayEquals(long[] a, long[] a2) {
        if (a == a2) return true;
        else if (a == null || a2 == null) {
            return false;
        }

        if (a.length != a2.length) {
            return false;
        }

        for (int i = 0; i < a.length; i++) {
            if (a[i] != a2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the primitive != test, so NaN never matches NaN and 0.0f matches -0.0f. For example,
     * {NaN} against a separate {NaN} returns false, and only passing the very same array gives
     * true.
     */
    public static boolean floatArrayEquals(float[] a, float[] a2) {
        if (a == a2) return true;
        else if (a == null || a2 == null) {
            return false;
        }

        if (a.length != a2.length) {
            return false;
        }

        for (int i = 0; i < a.length; i++) {
            if (a[i] != a2[i]) {
                return false;
            }
        }
        return true;
    }
}
