/*
 * Static array helpers: shared empty arrays, row-by-row 2D copying, predicate-based matching,
 * filtering and searching, in-place byte reversal, and loading of classpath resources. Resources
 * are found through the class loader of RasterImage under one fixed package folder, so
 * resourceName is a path relative to that folder. loadResourceBytes returns a resource's raw
 * bytes. loadResourceObject passes the stream to readArray, which reads little-endian 32-bit
 * headers, converts them with reverseBytes, and recurses once per rank level to build byte[],
 * byte[][] or deeper arrays.
 */
package com.belvovio.signature.internal.drawing.bridge;

import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.environment.Predicate;
import com.belvovio.signature.internal.io.StreamUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Arrays;

public final class ArrayHelper
{
    /**
     * Shared zero-length arrays that callers can return instead of allocating new ones; they hold
     * no elements, so nothing can be written into them.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final short[] EMPTY_SHORTS = new short[0];
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final float[] EMPTY_FLOATS = new float[0];

    /**
     * Copies each row using the source row's length, so target needs at least as many rows as
     * source, and each target row must be at least as long as its source row, or System.arraycopy
     * throws IndexOutOfBoundsException. Values go into the existing target rows; the rows are not
     * replaced.
     */
    public static void copy2D(float[][] source, float[][] target)
    {
        for (int row = 0; row < source.length; row++)
        {
            System.arraycopy(source[row], 0, target[row], 0, source[row].length);
        }
    }

    /**
     * Stops at the first element the predicate rejects; an empty array gives true because the loop
     * never runs.
     */
    public static <T> boolean allMatch(T[] array, Predicate<T> predicate)
    {
        for (int index = 0; index < array.length; index++)
        {
            if (!predicate.test(array[index]))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Each int is autoboxed to Integer before it is tested.
     */
    public static boolean allMatch(int[] array, Predicate<Integer> predicate)
    {
        for (int index = 0; index < array.length; index++)
        {
            if (!predicate.test(array[index]))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Fills a buffer as long as the input, packing accepted values at the front in their original
     * order, then trims it to resultIndex. Example: {3, 8, 5} with a predicate for values above 4
     * gives {8, 5}.
     */
    public static int[] filter(int[] array, Predicate<Integer> predicate)
    {
        int[] result = new int[array.length];
        int resultIndex = 0;

        for (int index = 0; index < array.length; index++)
        {
            if (predicate.test(array[index]))
            {
                result[resultIndex++] = array[index];
            }
        }
        return Arrays.copyOf(result, resultIndex);
    }

    /**
     * Returns the position of the first accepted element, or -1 when nothing matches or the array
     * is empty.
     */
    public static int findIndex(int[] array, Predicate<Integer> predicate)
    {
        for (int index = 0; index < array.length; index++)
        {
            if (predicate.test(array[index]))
            {
                return index;
            }
        }
        return -1;
    }

    /**
     * Null elements are passed to the predicate unchanged.
     */
    public static <T> int findIndex(T[] array, Predicate<T> predicate)
    {
        for (int index = 0; index < array.length; index++)
        {
            if (predicate.test(array[index]))
            {
                return index;
            }
        }
        return -1;
    }

    /**
     * Reads the whole resource into a byte array with StreamUtils.readAll. A missing resource
     * raises ArgumentException3, and any failure while reading is rethrown as CoreBaseException.
     */
    public static byte[] loadResourceBytes(String resourceName)
    {
        InputStream inputStream = RasterImage.class.getClassLoader().getResourceAsStream("com/belvovio/signature/internal/c/a/i/internal/" + resourceName);
        if (inputStream == null)
        {
            throw new ArgumentException3("Cannot find resource '" + resourceName +"'.");
        }
        try
        {
            return StreamUtils.readAll(inputStream);
        }
        catch (Exception e)
        {
            throw new CoreBaseException("Invalid resource '" + resourceName + "'.");
        }
    }

    /**
     * The stream itself supplies the array's rank, so -1 is passed to readArray. Any read or
     * class-lookup failure is wrapped in CoreBaseException with the cause kept. The finally block
     * closes both streams and ignores errors from closing.
     */
    public static Object loadResourceObject(String resourceName)
    {
        InputStream inputStream = RasterImage.class.getClassLoader().getResourceAsStream("com/belvovio/signature/internal/c/a/i/internal/" + resourceName);
        if (inputStream == null)
        {
            throw new ArgumentException3("Cannot find resource '" + resourceName +"'.");
        }

        DataInputStream reader = new DataInputStream(inputStream);
        try
        {
            return readArray(reader, -1);
        }
        catch (Exception e)
        {
            throw new CoreBaseException("Cannot find resource '" + resourceName + "'.", e);
        }
        finally
        {
            try
            {
                reader.close();
            }
            catch (IOException ignored)
            {}
            try
            {
                inputStream.close();
            }
            catch (IOException ignored)
            {}
        }
    }

    /**
     * Swaps pairs from both ends toward the middle. length is decremented once so that length -
     * index is the mirror position. With an odd length the middle element stays where it is:
     * {1,2,3,4,5} swaps positions 0 and 4, then 1 and 3, and becomes {5,4,3,2,1}.
     */
    public static void reverse(byte[] array)
    {
        int length = array.length;
        int reverseLength = length / 2;
        length--;
        for (int index = 0; index < reverseLength; index++)
        {
            byte temp = array[index];
            array[index] = array[length - index];
            array[length - index] = temp;
        }
    }

    // Swaps the byte order of a 32-bit value (little-endian to big-endian).
    private static int reverseBytes(int value)
    {
        // Example: 0x01020304 becomes 0x04030201. The top byte is shifted down and masked so it
        // fills only the low byte.
        return (value & 0xFF) << 24
                | ((value >> 8) & 0xFF) << 16
                | ((value >> 16) & 0xFF) << 8
                | (value >>> 24) & 0xFF;
    }

    // Reads a nested byte array: rank (only when -1 is passed), element count, then the elements.
    private static Object readArray(DataInputStream reader, int rank)
            throws IOException, ClassNotFoundException
    {
        // Only the outermost call reads a rank; recursive calls pass rank - 1, so the rank header
        // appears once in the stream.
        if (rank == -1)
        {
            rank = reverseBytes(reader.readInt());
        }
        // Every level, including each sub-array, has its own element count, so rows of a nested
        // array can differ in length.
        int count = reverseBytes(reader.readInt());

        Class componentType;
        StringBuilder sb = new StringBuilder("B");
        // For rank above 1 each element is itself an array: rank - 1 '[' characters are put before
        // the binary name B. Rank 3 gives "[[B" (byte[][]), so the result is byte[][][]. A rank of
        // 1 or less uses the primitive byte type.
        if (rank > 1)
        {
            for (int index = 0; index < rank - 1; index++)
            {
                sb.insert(0, '[');
            }
            componentType = Class.forName(sb.toString());
        }
        else
        {
            componentType = byte.class;
        }

        Object result = Array.newInstance(componentType, count);
        // An empty level returns at once with no element data read for it.
        if (count == 0)
        {
            return result;
        }

        for (int index = 0; index < count; index++)
        {
            // At rank 1 each element is a single byte. At higher ranks each element is a sub-array
            // read recursively, one rank lower, depth first.
            if (rank == 1)
            {
                Array.set(result, index, reader.readByte());
            }
            else
            {
                Array.set(result, index, readArray(reader, rank - 1));
            }
        }
        return result;
    }
}
