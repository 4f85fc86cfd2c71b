/*
 * Static helpers that allocate, zero and copy primitive arrays; the clear methods check their
 * arguments and throw the package's exception types.
 */
package com.aspose.tasks.private_.palette;

import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.IndexOutOfRangeException;

public class ArrayUtils {

    /**
     * Returns a zero-filled array; a negative length throws NegativeArraySizeException.
     */
    public static int[] createIntArray(int length) {
        return new int[length];
    }

    /**
     * Zeroes array[start] through array[start + length - 1]. A null array, a negative length or a
     * range past the end throws, e.g. size 10, start 8, length 3 fails because 8 > 7. Length 0
     * with start equal to the size passes and changes nothing.
     */
    public static void clearBytes(byte[] array, int start, int length) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        } else if (length < 0) {
            throw new IndexOutOfRangeException("Non-negative number required.");
        } else if (start > array.length - length) {
            throw new IndexOutOfRangeException("index + length > size");
        }
        for (int i = start; i < start + length; i++) {
            array[i] = 0;
        }
    }

    /**
     * Same checks and zeroing as clearBytes, for int arrays.
     */
    public static void clearInts(int[] array, int start, int length) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        } else if (length < 0) {
            throw new IndexOutOfRangeException("Non-negative number required.");
        } else if (start > array.length - length) {
            throw new IndexOutOfRangeException("index + length > size");
        }
        for (int i = start; i < start + length; i++) {
            array[i] = 0;
        }
    }

    /**
     * Same checks and zeroing as clearBytes, for long arrays.
     */
    public static void clearLongs(long[] array, int start, int length) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        } else if (length < 0) {
            throw new IndexOutOfRangeException("Non-negative number required.");
        } else if (start > array.length - length) {
            throw new IndexOutOfRangeException("index + length > size");
        }
        for (int i = start; i < start + length; i++) {
            array[i] = 0;
        }
    }

    /**
     * Plain System.arraycopy; overlapping ranges in one array are copied as if through a temporary
     * copy.
     */
    public static void copyBytes(byte[] sourceArray, int sourceIndex, byte[] destinationArray, int destinationIndex, int length) {
        System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
    }

    /**
     * Indices and length are divided by 4 before copying, so they are given in bytes; e.g.
     * sourceIndex 8, destinationIndex 4 and length 16 copy 4 ints from index 2 to index 1.
     * Remainders are dropped by integer division.
     */
    public static void copyInts(int[] sourceArray, int sourceIndex, int[] destinationArray, int destinationIndex, int length) {
        System.arraycopy(sourceArray, sourceIndex / 4, destinationArray, destinationIndex / 4, length / 4);
    }
}
