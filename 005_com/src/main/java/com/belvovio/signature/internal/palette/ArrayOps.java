/*
 * Static array helpers: allocating an int array, zeroing a range of byte, int or long arrays after
 * checking the range, and copying byte or int ranges through System.arraycopy.
 */
package com.belvovio.signature.internal.palette;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;

public class ArrayOps
{
    public static int[] newIntArray(int length)
    {
        return new int[length];
    }

    /**
     * Fills length entries from index with zero; a length of 0 changes nothing, and the checks run
     * before any entry is written.
     */
    public static void clearBytes(byte[] array, int index, int length)
    {
        if (array == null)
            throw new ArgumentNullException2("array");
        if (length < 0)
            throw new IndexOutOfRangeException("Non-negative number required.");
        // Rejects ranges that run past the end: for an array of 10, index 8 with length 3 fails
        // because 8 > 10 - 3.
        if (index > array.length - length)
            throw new IndexOutOfRangeException("index + length > size");

        for (int i = index; i < index + length; i++)
        {
            array[i] = (byte) 0;
        }
    }

    public static void clearInts(int[] array, int index, int length)
    {
        if (array == null)
            throw new ArgumentNullException2("array");
        if (length < 0)
            throw new IndexOutOfRangeException("Non-negative number required.");
        if (index > array.length - length)
            throw new IndexOutOfRangeException("index + length > size");

        for (int i = index; i < index + length; i++)
        {
            array[i] = (int) 0;
        }
    }

    public static void clearLongs(long[] array, int index, int length)
    {
        if (array == null)
            throw new ArgumentNullException2("array");
        if (length < 0)
            throw new IndexOutOfRangeException("Non-negative number required.");
        if (index > array.length - length)
            throw new IndexOutOfRangeException("index + length > size");

        for (int i = index; i < index + length; i++)
        {
            array[i] = (long) 0;
        }
    }

    public static void copyBytes(byte[] sourceArray, int sourceIndex, byte[] destinationArray,
            int destinationIndex, int length)
    {
        // System.arraycopy throws on null arrays or out-of-range indices and copies overlapping
        // ranges of the same array as if through a temporary copy.
        System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
    }

    // Indices and length are given in bytes.
    public static void copyInts(int[] sourceArray, int sourceIndex, int[] destinationArray,
            int destinationIndex, int length)
    {
        // Byte values are divided by 4 with truncation, so sourceIndex 8 and length 12 copy 3 ints
        // starting at element 2; values that are not multiples of 4 are rounded down.
        System.arraycopy(sourceArray, sourceIndex / (Integer.SIZE / Byte.SIZE), destinationArray,
                destinationIndex / (Integer.SIZE / Byte.SIZE), length / (Integer.SIZE / Byte.SIZE));
    }
}
