/*
 * Static array utilities: forward and backward search, in-place reversal, range clearing,
 * byte-range validation, rank and bound queries, and binary search. Most public methods check
 * their arguments first and throw the argument exception types before touching any element.
 * getRank, getLowerBound and getLength provide the checks the public binarySearch runs. That
 * method then hands off to the package-private overload with a null comparator, which falls back
 * to CultureComparator.DEFAULT.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.collections.CultureComparator;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.NullReferenceException;
import com.aspose.tasks.private_.errors2.RankException;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Comparator;

@Deprecated
public final class ArrayHelper
{
    /**
     * Searches forward over the half-open range [startIndex, startIndex + count). A null value
     * matches only null elements. Otherwise value.equals(element) decides, so the argument's
     * equals is the one used. startIndex may equal array.length only when count is 0. For example,
     * length 5, startIndex 5 and count 0 pass every check, run no iterations and return -1.
     */
    public static int indexOf(Object[] array, Object value, int startIndex, int count)
    {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }
        if ((startIndex < 0) || (startIndex > array.length)) {
            throw new ArgumentOutOfRangeException2("startIndex");
        }
        // endIndex is exclusive, which is why it may equal array.length.
        int endIndex = startIndex + count;
        if ((count < 0) || (endIndex > array.length)) {
            throw new ArgumentOutOfRangeException2("count");
        }
        if (value == null)
        {
            for (int i = startIndex; i < endIndex; i++)
            {
                if (array[i] == null) {
                    return i;
                }
            }
        }
        else
        {
            for (int i = startIndex; i < endIndex; i++)
            {
                if (value.equals(array[i])) {
                    return i;
                }
            }
        }
        return -1;
    }
    
    /**
     * Searches backward from startIndex inclusive over count elements, comparing with
     * ComponentEntry.valueEquals. An empty array returns -1 before the range checks, so any
     * startIndex is accepted in that case.
     */
    public static int lastIndexOf(Object[] array, Object value, int startIndex, int count)
    {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }
        if (array.length == 0) {
            return -1;
        }
        if ((startIndex < 0) || (startIndex >= array.length)) {
            throw new ArgumentOutOfRangeException2("startIndex");
        }
        // Limiting count to startIndex + 1 keeps endIndex at 0 or above; startIndex 3 with count 4
        // gives endIndex 0.
        if ((count < 0) || (count > startIndex + 1)) {
            throw new ArgumentOutOfRangeException2("count");
        }
        int endIndex = startIndex - count + 1;
        for (int i = startIndex; i >= endIndex; i--)
        {
            if (ComponentEntry.valueEquals(value, array[i])) {
                return i;
            }
        }
        return -1;
    }
    
    public static void reverse(Object[] array)
    {
        reverse(array, 0, array.length);
    }
    
    /**
     * Reverses [index, index + length) in place by swapping the outermost pair and moving inward,
     * reusing index as the left cursor. With index 1 and length 4 it swaps 1↔4 and then 2↔3, and
     * stops once index 3 is no longer below i 2.
     */
    public static void reverse(Object[] array, int index, int length)
    {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }
        if ((index < 0) || (length < 0)) {
            throw new ArgumentOutOfRangeException2(index < 0 ? "index" : "length");
        }
        // Written as a subtraction so that index + length cannot overflow int.
        if (array.length - index < length) {
            throw new ArgumentOutOfRangeException2("length");
        }
        for (int i = index + length - 1; index < i; i--)
        {
            Object tmp = array[index];
            array[index] = array[i];
            array[i] = tmp;
            
            index++;
        }
    }
    
    /**
     * The clear helpers do no checking of their own; Arrays.fill throws IllegalArgumentException
     * when length is negative and ArrayIndexOutOfBoundsException when the range leaves the array.
     */
    public static void clearBytes(byte[] array, int index, int length)
    {
        Arrays.fill(array, index, index + length, (byte)0);
    }
    
    public static void clearChars(char[] array, int index, int length)
    {
        Arrays.fill(array, index, index + length, '\000');
    }
    
    public static void clearLongs(long[] array, int index, int length)
    {
        Arrays.fill(array, index, index + length, 0L);
    }
    
    public static void clearObjects(Object[] array, int index, int length)
    {
        Arrays.fill(array, index, index + length, null);
    }
    
    /**
     * The comparison offset > array.length - length avoids overflowing int. For a 10-byte array,
     * offset 8 with length 3 fails because 8 > 7.
     */
    public static void checkBytesRange(byte[] array, int offset, int length)
    {
        if (array == null) {
            throw new ArgumentNullException2("bytes");
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException2("length");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException2("offset");
        }
        if (offset > array.length - length) {
            throw new ArgumentOutOfRangeException2("offset + length");
        }
    }
    
    /**
     * Counts how many array levels the runtime class nests, so int[][] gives 2 and a non-array
     * object gives 0. A null argument fails in getClass with NullPointerException.
     */
    public static int getRank(Object array)
    {
        int rank = 0;
        Class<?> type = array.getClass();
        while (type.isArray())
        {
            rank++;
            type = type.getComponentType();
        }
        return rank;
    }
    
    /**
     * After validating the dimension, returns 0 because every Java array starts at index 0.
     */
    public static int getLowerBound(Object array, int dimension)
    {
        if (array == null) {
            throw new NullReferenceException();
        }
        if ((dimension < 0) || (getRank(array) - 1 < dimension)) {
            throw new ArgumentException2("invalid dimension");
        }
        return 0;
    }
    
    /**
     * For dimension d, descends d times into element 0 and returns that array's length minus one.
     * With jagged arrays only the first sub-array is measured. For new int[3][5] and dimension 1,
     * it reads element 0 (length 5) and returns 4. A null inner element gives -1, and an empty
     * outer array makes Array.get throw ArrayIndexOutOfBoundsException.
     */
    public static int getUpperBound(Object array, int dimension)
    {
        if (array == null) {
            throw new NullReferenceException("array is null");
        }
        if ((dimension < 0) || (getRank(array) - 1 < dimension)) {
            throw new ArgumentException2("invalid dimension");
        }
        // Walk down the first element of each outer dimension.
        for (int i = 0; i < dimension; i++)
        {
            array = Array.get(array, 0);
            if (array == null) {
                return -1;
            }
        }
        return Array.getLength(array) - 1;
    }
    
    /**
     * Yields 0 when getUpperBound hits a null inner element.
     */
    public static int getLength(Object array, int dimension)
    {
        if (array == null) {
            throw new NullReferenceException("array is null");
        }
        return getUpperBound(array, dimension) + 1;
    }
    
    /**
     * The checks run in order: null, rank, index, length, range. Because multi-dimensional arrays
     * are rejected, the lower bound is 0 and getLength equals array.length, so the range check
     * reduces to index > array.length - length. An empty array returns -1 rather than ~0. value
     * must be null or Comparable.
     */
    public static int binarySearch(Object[] array, int index, int length, Object value)
    {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }
        if (getRank(array) > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (index < getLowerBound(array, 0)) {
            throw new ArgumentOutOfRangeException2("index", "index is less than the lower bound of array.");
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException2("length", "Value has to be >= 0.");
        }
        if (index > getLowerBound(array, 0) + getLength(array, 0) - length) {
            throw new ArgumentException2("index and length do not specify a valid range in array.");
        }
        if (array.length == 0) {
            return -1;
        }
        if ((value != null) && (!(value instanceof Comparable))) {
            throw new ArgumentException2("value does not support IComparable");
        }
        return binarySearch(array, index, length, value, null);
    }
    
    /**
     * Searches the inclusive range [low, high] calling compare(element, value). A positive result
     * means the element is larger, so the search moves left. Any exception from the comparator is
     * wrapped in InvalidOperationException2.
     */
    static int binarySearch(Object[] array, int index, int length, Object value, Comparator comparer)
    {
        if (comparer == null) {
            comparer = CultureComparator.DEFAULT;
        }
        int low = index;
        int high = index + length - 1;
        
        int mid = 0;
        while (low <= high)
        {
            // This form of the midpoint cannot overflow the way (low + high) / 2 can.
            mid = low + (high - low) / 2;
            Object el = array[mid];
            int r;
            try
            {
                r = comparer.compare(el, value);
            }
            catch (Exception e)
            {
                throw new InvalidOperationException2("value is not of the same type", e);
            }
            if (r == 0) {
                return mid;
            }
            if (r > 0) {
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        // Not found: bitwise complement of the insertion point.
        return ~low;
    }
}
