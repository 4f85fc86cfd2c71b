/*
 * Null-tolerant array helpers: element-wise equality checks for float and Color2 arrays, and copy
 * routines that give each primitive array type a fresh array of the same length. No method keeps
 * any state, and every copy method returns null for null input rather than throwing.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Color2;

public class ArrayUtils {
    /**
     * Null and zero-length arrays count as equal, so floatArraysEqual(null, new float[0]) is true.
     * Elements are compared by their float bit patterns, so two NaNs with the same bits match,
     * while 0.0f and -0.0f do not.
     */
    public static boolean floatArraysEqual(float[] arr1, float[] arr2) {
        int length1 = arr1 == null ? 0 : arr1.length;
        int length2 = arr2 == null ? 0 : arr2.length;
        if (length1 != length2) return false;
        // Returning here also keeps the loop from reading arr1 when both inputs are null.
        if (length1 == 0) return true;
        for (int i = 0; i < arr1.length; i++) {
            if (Float.floatToIntBits(arr1[i]) != Float.floatToIntBits(arr2[i])) return false;
        }
        return true;
    }

    /**
     * Uses the same null-as-empty rule as floatArraysEqual, and compares each pair of elements
     * through Color2.equal.
     */
    public static boolean colorArraysEqual(Color2[] arr1, Color2[] arr2) {
        int length1 = arr1 == null ? 0 : arr1.length;
        int length2 = arr2 == null ? 0 : arr2.length;
        if (length1 != length2) return false;
        if (length1 == 0) return true;
        for (int i = 0; i < arr1.length; i++) {
            if (!Color2.equal(arr1[i], arr2[i])) return false;
        }
        return true;
    }

    /**
     * System.arraycopy fills a new array of equal length, so writes to the copy never reach the
     * original.
     */
    public static byte[] cloneBytes(byte[] originalArray) {
        byte[] copy = null;
        if (originalArray != null) {
            copy = new byte[originalArray.length];
            System.arraycopy(originalArray, 0, copy, 0, originalArray.length);
        }
        return copy;
    }

    public static short[] cloneShorts(short[] originalArray) {
        short[] copy = null;
        if (originalArray != null) {
            copy = new short[originalArray.length];
            System.arraycopy(originalArray, 0, copy, 0, originalArray.length);
        }
        return copy;
    }
    public static int[] cloneInts(int[] originalArray) {
        int[] copy = null;
        if (originalArray != null) {
            copy = new int[originalArray.length];
            System.arraycopy(originalArray, 0, copy, 0, originalArray.length);
        }
        return copy;
    }
    /**
     * Behaves exactly as cloneInts.
     */
    public static int[] cloneIntsCopy(int[] originalArray) {
        int[] copy = null;
        if (originalArray != null) {
            copy = new int[originalArray.length];
            System.arraycopy(originalArray, 0, copy, 0, originalArray.length);
        }
        return copy;
    }
    public static long[] cloneLongs(long[] originalArray) {
        long[] copy = null;
        if (originalArray != null) {
            copy = new long[originalArray.length];
            System.arraycopy(originalArray, 0, copy, 0, originalArray.length);
        }
        return copy;
    }
    /**
     * Behaves exactly as cloneBytes.
     */
    public static byte[] cloneBytesCopy(byte[] originalArray) {
        byte[] copy = null;
        if (originalArray != null) {
            copy = new byte[originalArray.length];
            System.arraycopy(originalArray, 0, copy, 0, originalArray.length);
        }
        return copy;
    }
    public static float[] cloneFloats(float[] originalArray) {
        float[] copy = null;
        if (originalArray != null) {
            copy = new float[originalArray.length];
            System.arraycopy(originalArray, 0, copy, 0, originalArray.length);
        }
        return copy;
    }
    public static double[] cloneDoubles(double[] originalArray) {
        double[] copy = null;
        if (originalArray != null) {
            copy = new double[originalArray.length];
            System.arraycopy(originalArray, 0, copy, 0, originalArray.length);
        }
        return copy;
    }
}
