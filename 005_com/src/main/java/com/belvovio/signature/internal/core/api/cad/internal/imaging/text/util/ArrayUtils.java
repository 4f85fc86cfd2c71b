/*
 * Static helpers for Java arrays: bounded forward and backward linear search, range clearing, byte
 * range checks, rank and per-dimension bounds of nested arrays, reflective array creation, and a
 * ranged binary search. Argument problems are reported with the project's own exception types.
 * getLowerBound, getUpperBound and getLength all validate the dimension through getRank. The
 * public binarySearch validates its arguments and then delegates to the comparator overload with
 * the invariant comparer.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.InvalidOperationException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NullReferenceException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.RankException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2.CultureComparer;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Comparator;

@Deprecated
public final class ArrayUtils {


    /**
     * Scans array[startIndex, startIndex + count) from front to back. A null value matches null
     * slots; otherwise value.equals decides. Example: for {a, b, a}, searching a with start 1 and
     * count 2 checks indexes 1 and 2 and returns 2. A startIndex equal to array.length is accepted
     * only with count 0, which returns -1.
     */
    public static int indexOf(Object[] array, Object value, int startIndex, int count) {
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

        if (value == null) {
            for (int i = startIndex; i < endIndex; i++) {
                if (array[i] == null) {
                    return i;
                }
            }
        } else {
            for (int i = startIndex; i < endIndex; i++) {
                if (value.equals(array[i])) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Searches backwards from startIndex across count slots, down to startIndex - count + 1;
     * startIndex 4 with count 3 checks 4, 3 and 2. An empty array returns -1 before any index
     * check. Limiting count to startIndex + 1 keeps the lowest index at 0 or above.
     */
    public static int lastIndexOf(Object[] array, Object value, int startIndex, int count) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }

        if (0 == array.length) {
            return -1;
        }

        if (startIndex < 0 || startIndex >= array.length) {
            throw new ArgumentOutOfRangeException2("startIndex");
        }

        if (count < 0 || count > (startIndex + 1)) {
            throw new ArgumentOutOfRangeException2("count");
        }

        final int endIndex = startIndex - count + 1;
        for (int i = startIndex; i >= endIndex; --i) {
            if (ObjectHelper.areEqual(value, array[i])) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The clear overloads reset [index, index + length) to zero or null; Arrays.fill throws for a
     * range that is reversed or outside the array.
     */
    public static void clear(byte[] array, int index, int length) {
        Arrays.fill(array, index, index + length, (byte) 0);
    }

    public static void clear(char[] array, int index, int length) {
        Arrays.fill(array, index, index + length, (char) 0);
    }

    public static void clear(Object[] array, int index, int length) {
        Arrays.fill(array, index, index + length, null);
    }

    /**
     * Checks run in order: null, negative length, negative offset, then range. Comparing offset
     * against bytes.length - length avoids computing offset + length. Example: a 10-byte array
     * with offset 8 and length 4 throws, because 8 > 6.
     */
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

        if (offset > bytes.length - length) {
            throw new ArgumentOutOfRangeException2("offset + length");
        }
    }

    /**
     * Counts array nesting through component types: int[][] gives 2, String[] gives 1, and a
     * non-array object gives 0.
     */
    public static int getRank(Object o) {

        int result = 0;
        Class tc = o.getClass();
        while (tc.isArray()) {
            result++;
            tc = tc.getComponentType();
        }
        return result;
    }

    /**
     * Java arrays are always zero-based, so once the dimension is valid the bound is 0.
     */
    public static int getLowerBound(Object o, int dim) {
        if (o == null) {
            throw new NullReferenceException();
        }
        if (dim < 0 || (getRank(o) - 1) < dim) {
            throw new ArgumentException2("invalid dimension");
        }
        return 0;
    }

    /**
     * Follows element 0 down dim levels and returns that array's length minus one, so other rows
     * of a jagged array are not consulted. Example: new int[3][5] with dim 1 reaches an int[5] and
     * returns 4. A null row along the way returns -1, which makes getLength return 0.
     */
    public static int getUpperBound(Object o, int dim) {
        if (o == null) {
            throw new NullReferenceException("array is null");
        }

        if (dim < 0 || (getRank(o) - 1) < dim) {
            throw new ArgumentException2("invalid dimension");
        }

        Object array = o;

        for (int i = 0; i < dim; i++) {
            array = Array.get(array, 0);
            if (array == null) {
                return -1;
            }
        }

        return Array.getLength(array) - 1;
    }

    public static int getLength(Object o, int dim) {
        if (o == null) {
            throw new NullReferenceException("array is null");
        }

        final int upperBound = getUpperBound(o, dim);

        return upperBound + 1;
    }

    /**
     * Slots start as null. When type implements Activatable, every slot is filled with a fresh
     * instance from the public no-argument constructor, and any reflection failure is rethrown
     * wrapped in a RuntimeException.
     */
    public static <T> T[] createArray(Class<T> type, int size) {
        boolean implementsIActivator = com.belvovio.signature.internal.core.api.cad.internal.imaging.text.runtime.Activatable.class.isAssignableFrom(type);
        Object[] items = (Object[]) Array.newInstance(type, size);

        if (implementsIActivator) {
            try {
                Constructor ctor = type.getConstructor();

                for (int i = 0; i < items.length; i++) {
                    items[i] = ctor.newInstance();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        return (T[]) items;
    }

    /**
     * The range check allows startIndex up to length - count: with length 5 and count 3 the
     * highest startIndex is 2. An empty array returns -1 only after those checks, and a non-null
     * value has to be Comparable.
     */
    public static int binarySearch(Object[] array, int startIndex, int count, Object value) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }

        if (getRank(array) > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        if (startIndex < getLowerBound(array, 0)) {
            throw new ArgumentOutOfRangeException2("index", "index is less than the lower bound of array.");
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException2("length", "Value has to be >= 0.");
        }

        if (startIndex > (getLowerBound(array, 0) + getLength(array, 0) - count)) {
            throw new ArgumentException2("index and length do not specify a valid range in array.");
        }

        if (0 == array.length) { //if is empty array
            return -1;
        }

        if (value != null && !(value instanceof Comparable)) {
            throw new ArgumentException2("value does not support IComparable");
        }

        return binarySearch(array, startIndex, count, value, null);
    }

    /**
     * Halves [startIndex, startIndex + length - 1], taking mid as low + (high - low) / 2. It
     * returns mid on a hit, otherwise ~low, the negative complement of the insertion point.
     * Example: {1, 3, 5} with key 4 moves low to 2, then high to 1, and returns -3. A comparator
     * failure becomes InvalidOperationException2.
     */
    static int binarySearch(Object[] a, int startIndex, int length, Object key, Comparator comparator) {
        if (comparator == null) {
            comparator = CultureComparer.InvariantComparer;
        }

        int low = startIndex;
        int high = startIndex + length - 1;
        int mid = 0;

        while (low <= high) {
            mid = low + (high - low) / 2;

            int o = mid;
            Object midVal = a[o];

            int c = 0;
            try {
                c = comparator.compare(midVal, key);
            } catch (Exception e) {
                throw new InvalidOperationException2("value is not of the same type", e);
            }

            if (c == 0)
                return mid;
            else if (c > 0)
                high = mid - 1;
            else
                low = mid + 1;
        }

        return ~low;
    }
}
