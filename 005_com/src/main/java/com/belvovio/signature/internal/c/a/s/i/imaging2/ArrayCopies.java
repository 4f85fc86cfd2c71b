/*
 * Makes new arrays that hold the same elements as a given primitive array, with one method per
 * element type, and each method returns null for a null input. Every method allocates a fresh
 * array of the source length and fills it with System.arraycopy, so later writes to either array
 * do not affect the other.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

public class ArrayCopies {
    /**
     * A null source yields null rather than an exception, and a zero-length source yields a new
     * zero-length array.
     */
    public static byte[] copyBytes(byte[] bytes) {
        byte[] result = null;
        if (bytes != null) {
            result = new byte[bytes.length];
            System.arraycopy(bytes, 0, result, 0, bytes.length);
        }
        return result;
    }

    public static short[] copyShorts(short[] shorts) {
        short[] result = null;
        if (shorts != null) {
            result = new short[shorts.length];
            System.arraycopy(shorts, 0, result, 0, shorts.length);
        }
        return result;
    }

    /**
     * Creates a copy of <paramref name = "ints" /> array.
     *
     * @param ints Source array
     * @return Copy of source array
     */
    public static int[] copyInts(int[] ints) {
        int[] result = null;
        if (ints != null) {
            result = new int[ints.length];
            System.arraycopy(ints, 0, result, 0, ints.length);
        }
        return result;
    }

    /**
     * Gives the same result as copyInts: a null input returns null, and any other input returns a
     * new array of equal length with the same values.
     */
    public static int[] copyIntArray(int[] ints) {
        int[] result = null;
        if (ints != null) {
            result = new int[ints.length];
            System.arraycopy(ints, 0, result, 0, ints.length);
        }
        return result;
    }

    public static long[] copyLongs(long[] longs) {
        long[] result = null;
        if (longs != null) {
            result = new long[longs.length];
            System.arraycopy(longs, 0, result, 0, longs.length);
        }
        return result;
    }

    /**
     * Creates a copy of <paramref name = "bytes" /> array.
     *
     * @param bytes Source array
     * @return Copy of source array
     */
    public static byte[] copyByteArray(byte[] bytes) {
        // Behaves exactly like copyBytes, including returning null for a null source.
        byte[] result = null;
        if (bytes != null) {
            result = new byte[bytes.length];
            System.arraycopy(bytes, 0, result, 0, bytes.length);
        }
        return result;
    }

    public static float[] copyFloats(float[] floats) {
        float[] result = null;
        if (floats != null) {
            result = new float[floats.length];
            System.arraycopy(floats, 0, result, 0, floats.length);
        }
        return result;
    }

    /**
     * No arithmetic is done on the elements, so negative zero and NaN entries are carried into the
     * copy unchanged.
     */
    public static double[] copyDoubles(double[] doubles) {
        double[] result = null;
        if (doubles != null) {
            result = new double[doubles.length];
            System.arraycopy(doubles, 0, result, 0, doubles.length);
        }
        return result;
    }
}
