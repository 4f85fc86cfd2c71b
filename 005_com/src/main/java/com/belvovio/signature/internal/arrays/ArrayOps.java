/*
 * Static helpers over Java arrays that report bad arguments with the .NET-style exceptions of the
 * compat package. They cover linear search from either end, in-place reversal, range clearing,
 * bounds checks, rank and per-dimension bounds found by reflection, and binary search.
 * binarySearch validates its range through getLowerBound and getLength, which both go through
 * getRank. It then hands the search to binarySearchWith, which same-package code can also call
 * with its own comparator.
 */
package com.belvovio.signature.internal.arrays;

import com.belvovio.signature.internal.c.a.b.i.collections.CultureComparer;
import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.DetectionException;
import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.NotSupportedException;
import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.NullReferenceException;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Comparator;

@Deprecated
public final class ArrayOps {
    /**
     * Scans forward over [startIndex, startIndex + count). A null obj matches only null slots; any
     * other obj is matched with obj.equals, and -1 means no match. startIndex may equal
     * array.length when count is 0.
     */
    public static int indexOf(Object[] array, Object obj, int startIndex, int count) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }
        if (startIndex < 0 || startIndex > array.length) {
            throw new ArgumentOutOfRangeException2("startIndex");
        }
        int endIndex = startIndex + count;
        if (count < 0 || endIndex > array.length) {
            throw new ArgumentOutOfRangeException2("count");
        }
        if (obj == null) {
            for (int i = startIndex; i < endIndex; ++i) {
                if (array[i] == null) {
                    return i;
                }
            }
        } else {
            for (int i = startIndex; i < endIndex; ++i) {
                if (obj.equals(array[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Scans backward over [startIndex - count + 1, startIndex]; e.g. startIndex 4 and count 3
     * checks slots 4, 3 and 2. An empty array returns -1 before any argument check.
     */
    public static int lastIndexOf(Object[] array, Object value, int startIndex, int count) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }
        if (array.length == 0) {
            return -1;
        }
        if (startIndex < 0 || startIndex >= array.length) {
            throw new ArgumentOutOfRangeException2("startIndex");
        }
        if (count < 0 || count > startIndex + 1) {
            throw new ArgumentOutOfRangeException2("count");
        }
        int endIndex = startIndex - count + 1;
        for (int i = startIndex; i >= endIndex; --i) {
            if (ObjectEquality.areEqual(value, array[i])) {
                return i;
            }
        }
        return -1;
    }

    public static void reverse(Object[] array) {
        reverseRange(array, 0, array.length);
    }

    public static void reverseRange(Object[] array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        } else if (index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException2(index < 0 ? "index" : "length");
        }
        // Written as a subtraction so that index + length is never computed and cannot overflow.
        if (array.length - index < length) {
            throw new ArgumentOutOfRangeException2("length");
        } else {
            // Swaps pairs from both ends toward the middle, so a length of 0 or 1 leaves the array
            // unchanged.
            int p1 = index;
            int p2 = index + length - 1;
            while (p1 < p2) {
                Object temp = array[p1];
                array[p1] = array[p2];
                array[p2] = temp;
                ++p1;
                --p2;
            }
        }
    }

    /**
     * Each clear helper passes index + length as the exclusive end to Arrays.fill, which throws
     * for a range outside the array.
     */
    public static void clearBytes(byte[] bytes, int index, int length) {
        Arrays.fill(bytes, index, index + length, (byte)0);
    }

    public static void clearChars(char[] chars, int index, int length) {
        Arrays.fill(chars, index, index + length, (char)0);
    }

    public static void clearObjects(Object[] bytes, int index, int length) {
        Arrays.fill(bytes, index, index + length, null);
    }

    public static void checkBounds(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            throw new ArgumentNullException2("bytes");
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException2("length");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException2("offset");
        }
        // offset equal to bytes.length - length is the last start that still fits; comparing this
        // way avoids computing offset + length.
        if (offset > bytes.length - length) {
            throw new ArgumentOutOfRangeException2("offset + length");
        }
    }

    /**
     * Counts array levels from the runtime class, so int[][] gives 2, an Object[] holding arrays
     * gives 1 and a non-array object gives 0.
     */
    public static int getRank(Object array) {
        int rank = 0;

        for (Class aClass = array.getClass(); aClass.isArray(); aClass = aClass.getComponentType())
            rank++;

        return rank;
    }

    /**
     * Java arrays start at index 0, so once the dimension passes the rank check the result is 0.
     */
    public static int getLowerBound(Object array, int dimension) {
        if (array == null) {
            throw new NullReferenceException();
        }
        int rank = getRank(array);
        if (dimension < 0 || rank - 1 < dimension) {
            throw new InvalidOperationException2("invalid dimension");
        }

        return 0;
    }

    /**
     * Reaches the requested dimension by following element 0 of each level, so the result is that
     * first sub-array's length minus one; e.g. new int[3][5] with dimension 1 gives 4. A null
     * element on the way gives -1, and a level with no elements makes Array.get throw.
     */
    public static int getUpperBound(Object array, int dimension) {
        if (array == null) {
            throw new NullReferenceException("array is null");
        }

        int rank = getRank(array);

        if (dimension < 0 || rank - 1 < dimension) {
            throw new InvalidOperationException2("invalid dimension");
        }

        for (int d = 0; d < dimension; ++d) {
            array = Array.get(array, 0);

            if (array == null) {
                return -1;
            }
        }

        return Array.getLength(array) - 1;
    }

    public static int getLength(Object array, int dimension) {
        if (array == null) {
            throw new NullReferenceException("array is null");
        }

        // Adding one to a -1 upper bound gives length 0 for a dimension reached through a null
        // element.
        return getUpperBound(array, dimension) + 1;
    }

    public static int binarySearch(Object[] array, int index, int length, Object value) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }
        int rank = getRank(array);
        if (rank > 1) {
            throw new NotSupportedException("Only single dimension arrays are supported.");
        }
        if (index < getLowerBound(array, 0)) {
            throw new ArgumentOutOfRangeException2("index", "index is less than the lower bound of array.");
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException2("length", "Value has to be >= 0.");
        }
        // With lower bound 0 this rejects any range past the end; e.g. a length-5 array accepts
        // index 2 with length 3 but not with length 4.
        if (index > getLowerBound(array, 0) + getLength(array, 0) - length) {
            throw new InvalidOperationException2("index and length do not specify a valid range in array.");
        }
        if (array.length == 0) {
            return -1;
        }
        if (value != null && !(value instanceof Comparable)) {
            throw new InvalidOperationException2("value does not support IComparable");
        }

        return binarySearchWith(array, index, length, value, null);
    }

    /**
     * Keeps the range [lo, hi] and halves it around the midpoint, taken as lo + (hi - lo) / 2 so
     * that lo + hi cannot overflow. An exception from the comparator is rethrown as
     * DetectionException. A miss returns ~lo, the complement of the insertion point. Searching 4
     * in [1, 3, 5] moves lo to 2 after comparing 3, then hi to 1 after comparing 5, and returns
     * ~2, which is -3.
     */
    static int binarySearchWith(Object[] array, int index, int length, Object value, Comparator comparator) {
        if (comparator == null) {
            comparator = CultureComparer.defaultComparer;
        }

        int lo = index;
        int hi = index + length - 1;
        int i = 0;

        while (lo <= hi) {
            int j = lo + (hi - lo) / 2;

            Object o = array[j];

            try {
                i = comparator.compare(o, value);
            } catch (Exception ex) {
                throw new DetectionException("value is not of the same type", ex);
            }
            if (i == 0) {
                return j;
            }
            if (i > 0) {
                hi = j - 1;
            } else {
                lo = j + 1;
            }
        }

        return ~lo;
    }
}
