package com.belvovio.signature.internal.c.a.i.internal.bytes2;

/**
 * Helper class for unsigned {@code int} conversion.
 */
public class UnsignedIntConverter {

    /**
     * Return an array of unsigned int values converted to an array of long values.
     * See {@link #copyToUnsignedLongs}
     *
     * @param src int[] input
     * @return long[] array
     */
    public static long[] toUnsignedLongs(int[] src) {
        long[] result = new long[src.length];
        copyToUnsignedLongs(src, result);
        return result;
    }

    /**
     * Assigns unsigned int data of {@code src} array to {@code long} values of {@code dst} array.
     *
     * @param src     int[] input with values
     * @param dst     long[] output
     */
    public static void copyToUnsignedLongs(int[] src, long[] dst) {
        for (int i = 0; i < src.length; i++) {
            // The mask reads the int's bits as unsigned, so -1 becomes 4294967295 and non-negative
            // values pass unchanged. dst must be at least as long as src.
            dst[i] = 0xFFFFFFFFL & ((long) src[i]);
        }
    }
}
