/*
 * Static helpers that give Java arrays .NET-style array behavior: linear searches that return -1
 * when nothing matches, a binary search that returns a bitwise-complement insertion point,
 * in-place reversal, zero-filling of ranges, and rank and bound queries. binarySearch validates
 * its arguments through getRank, getLowerBound and getLength before handing the range to
 * binarySearchCore. No state is kept between calls.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectComparer;
import com.belvovio.signature.internal.compat.dotnet.runtime.ex.ArgumentException;
import com.belvovio.signature.internal.compat.dotnet.runtime.ex.ArgumentNullException;
import com.belvovio.signature.internal.compat.dotnet.runtime.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.compat.dotnet.runtime.ex.InvalidOperationException;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.animation.exceptions.RankException;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Array helpers with .NET-style argument checks.
 */
@Deprecated
public final class ArrayHelper
{
    /**
     * Scans count elements forward from startIndex. startIndex may equal array.length, which with
     * count 0 searches nothing and returns -1. A null value matches null slots by ==, and any
     * other value is matched by its own equals.
     */
    public static int indexOf(Object[] array, Object value, int startIndex, int count)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if ((startIndex < 0) || (startIndex > array.length))
        {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        int num = startIndex + count;
        if ((count < 0) || (num > array.length))
        {
            throw new ArgumentOutOfRangeException("count");
        }
        int i;
        if (value == null)
        {
            for (i = startIndex; i < num; i++)
            {
                if (array[i] == null)
                {
                    return i;
                }
            }
        } else
        {
            for (i = startIndex; i < num; i++)
            {
                if (value.equals(array[i]))
                {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Searches backward from startIndex, comparing through ObjectHelper.objectEquals. An empty
     * array returns -1 before startIndex and count are checked, so any values for them pass there.
     */
    public static int lastIndexOf(Object[] array, Object value, int startIndex, int count)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if (array.length == 0)
        {
            return -1;
        }
        if ((startIndex < 0) || (startIndex >= array.length))
        {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        if ((count < 0) || (count > ((startIndex + 1))))
        {
            throw new ArgumentOutOfRangeException("count");
        }
        // This is the lowest slot searched: startIndex 4 and count 3 give 2, so slots 4, 3 and 2
        // are scanned. Capping count at startIndex + 1 keeps this at 0 or above.
        int index = (startIndex - count) + 1;
        for (int i = startIndex; i >= index; i--)
        {
            if (ObjectHelper.objectEquals(value, array[i]))
            {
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
     * A negative index is reported before a negative length.
     */
    public static void reverse(Object[] array, int index, int length)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if ((index < 0) || (length < 0))
        {
            throw new ArgumentOutOfRangeException((index < 0) ? "index" : "length");
        }
        // Written as a subtraction so that index + length cannot overflow; a 5-element array with
        // index 2 allows a length of up to 3.
        if ((array.length - index) < length)
        {
            throw new ArgumentOutOfRangeException("length");
        }
        // Swaps from both ends toward the middle: index 1 and length 4 swap slot 1 with 4 and slot
        // 2 with 3, while a length of 0 or 1 swaps nothing.
        int num = (index + length) - 1;
        for (int i = index; i < num; i++, num--)
        {
            Object obj2 = array[i];
            array[i] = array[num];
            array[num] = obj2;
        }
    }

    public static void reverse(byte[] array)
    {
        reverse(array, 0, array.length);
    }

    public static void reverse(byte[] array, int index, int length)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if ((index < 0) || (length < 0))
        {
            throw new ArgumentOutOfRangeException((index < 0) ? "index" : "length");
        }
        if ((array.length - index) < length)
        {
            throw new ArgumentOutOfRangeException("length");
        }
        int num = (index + length) - 1;
        for (int i = index; i < num; i++, num--)
        {
            byte num1 = array[i];
            array[i] = array[num];
            array[num] = num1;
        }
    }

    /**
     * Bounds are left to Arrays.fill, which throws IllegalArgumentException or
     * ArrayIndexOutOfBoundsException for a bad range; clearChars, clearLongs and clearObjects
     * follow the same rule.
     */
    public static void clearBytes(byte[] array, int offset, int length)
    {
        Arrays.fill(array, offset, offset + length, (byte) 0);
    }

    public static void clearChars(char[] array, int offset, int length)
    {
        Arrays.fill(array, offset, offset + length, (char) 0);
    }

    public static void clearLongs(long[] array, int offset, int length)
    {
        Arrays.fill(array, offset, offset + length, 0);
    }

    public static void clearObjects(Object[] array, int offset, int length)
    {
        Arrays.fill(array, offset, offset + length, null);
    }

    /**
     * The checks run in the order null, length, offset, range, so the first failing rule decides
     * the exception. The last test subtracts to avoid int overflow: 10 bytes with offset 5 and
     * length 6 fails because 5 > 4.
     */
    public static void validateRange(byte[] bytes, int offset, int length)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        } else if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length");
        } else if (offset < 0)
        {
            throw new ArgumentOutOfRangeException("offset");
        } else if (offset > (bytes.length - length))
        {
            throw new ArgumentOutOfRangeException("offset + length");
        }
    }

    /**
     * Counts array nesting in the runtime class, not in the contents: an int[][] gives 2, a
     * non-array gives 0, and null throws from getClass.
     */
    public static int getRank(Object array)
    {
        int dim = 0;
        for (Class<?> type = array.getClass(); type.isArray(); type = type.getComponentType())
        {
            dim++;
        }

        return dim;
    }

    /**
     * Only validates: null throws NullReferenceException, and dimension must lie between 0 and
     * rank - 1.
     */
    public static int getLowerBound(Object array, int dimension)
    {
        if (array == null)
            throw new NullReferenceException();

        if (dimension < 0 || getRank(array) - 1 < dimension)
            throw new ArgumentException("invalid dimension");

        // Java arrays are always zero-based
        return 0;
    }

    public static int getUpperBound(Object array, int dimension)
    {
        if (array == null)
            throw new NullReferenceException("array is null");

        if (dimension < 0 || getRank(array) - 1 < dimension)
            throw new ArgumentException("invalid dimension");

        // Descends through element 0 of each level, so new int[3][5] gives 4 for dimension 1. A
        // jagged array reports its first sub-array only, and a null element on the way gives -1.
        for (int i = 0; i < dimension; i++)
        {
            array = Array.get(array, 0);
            if (array == null)
                return -1;
        }

        return Array.getLength(array) - 1;
    }

    /**
     * Builds on getUpperBound, so a null sub-array met on the way yields a length of 0.
     */
    public static int getLength(Object array, int dimension)
    {
        if (array == null)
            throw new NullReferenceException("array is null");

        return getUpperBound(array, dimension) + 1;
    }

    /**
     * An Object[] that holds nested arrays, such as an Object[][], has rank 2 and throws
     * RankException.
     */
    public static int binarySearch(Object[] array, int index, int length, Object value)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if (getRank(array) > 1)
        {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (index < getLowerBound(array, 0))
        {
            throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
        }
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "Value has to be >= 0.");
        }
        // The range must fit the array: 5 elements with length 3 allow index up to 2. An empty
        // array reaches the -1 return only with index and length both 0.
        if (index > ((getLowerBound(array, 0) + getLength(array, 0)) - length))
        {
            throw new ArgumentException("index and length do not specify a valid range in array.");
        } else if (array.length == 0)
        {
            return -1;
        }
        // Null is let through to the comparer; any other value must implement Comparable.
        if ((value != null) && !(value instanceof Comparable))
        {
            throw new ArgumentException("value does not support IComparable");
        }
        return binarySearchCore(array, index, length, value, null);

    }

    /**
     * Needs array[index..index+length-1] sorted under the comparer, and a null comparer means
     * ObjectComparer.currentComparer. Searching for 4 in {1, 3, 5} narrows num to 2 and returns
     * ~2, which is -3; callers recover the insertion point with ~result.
     */
    static int binarySearchCore(Object[] array, int index, int length, Object value, Comparator comparer)
    {
        int num = index;
        if (comparer == null)
        {
            comparer = ObjectComparer.currentComparer;
        }
        int i = index + (length - 1);
        while (num <= i)
        {
            int comparison;
            // Halving the gap instead of the sum keeps the midpoint from overflowing.
            int index2 = num + ((i - num) / 2);
            Object obj2 = array[index2];
            try
            {
                // The element is passed first, so a positive result means it sorts after value and
                // the search moves left. Any comparer exception is rethrown as
                // InvalidOperationException with the cause kept.
                comparison = comparer.compare(obj2, value);
            } catch (Exception exception1)
            {
                throw new InvalidOperationException("value is not of the same type", exception1);

            }
            if (comparison == 0)
            {
                return index2;
            }
            if (comparison > 0)
            {
                i = index2 - 1;
            } else
            {
                num = index2 + 1;
            }
        }
        // not found: bitwise complement of the insertion point
        return ~num;
    }

    /**
     * Lets a Comparer from this package be used wherever a java.util.Comparator is expected, by
     * forwarding each compare call to it.
     */
    public static class ComparerAdapter<T> implements Comparator<T>
    {
        private final Comparer<T> comparer;


        public ComparerAdapter(Comparer<T> comparer)
        {
            this.comparer = comparer;
        }


        @Override
        public int compare(T t1, T t2)
        {
            return comparer.compare(t1, t2);
        }
    }
}
