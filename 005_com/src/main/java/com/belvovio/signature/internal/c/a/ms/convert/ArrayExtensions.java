/*
 * Static array helpers. They cover bounds-checked search, reversal and clearing of ranges, and
 * reading rank and per-dimension bounds through reflection on nested Java arrays. They also create
 * typed arrays pre-filled for value types or primitives, and binary-search a sorted range. Invalid
 * arguments raise ArgumentNullException2 or ArgumentOutOfRangeException2 naming the bad parameter.
 * getLength builds on getUpperBound, which builds on getRank. binarySearch runs its checks before
 * handing the range to binarySearchInternal, whose comparer defaults to Comparer.DEFAULT.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.convert.collections.Comparer;
import com.belvovio.signature.internal.compat.dotnet.ms.types.ValueType;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Array Extensions
 */
@Deprecated
public final class ArrayExtensions {
    /**
     * Scans forward over the half-open range [startIndex, startIndex + count). For startIndex 2
     * and count 3 it checks indices 2, 3 and 4 and returns the first match or -1. startIndex equal
     * to array.length passes only with count 0, which yields -1.
     */
    public static int indexOf(Object[] array, Object value, int startIndex, int count) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }
        if ((startIndex < 0) || (startIndex > array.length)) {
            throw new ArgumentOutOfRangeException2("startIndex");
        }
        // endIndex is exclusive, so the count check rejects any range that runs past the end.
        int endIndex = startIndex + count;
        if ((count < 0) || (endIndex > array.length)) {
            throw new ArgumentOutOfRangeException2("count");
        }
        int i;
        // Null is matched by identity; otherwise value.equals decides, so the searched value's own
        // equals is the one used.
        if (value == null) {
            for (i = startIndex; i < endIndex; ++i) {
                if (array[i] == null) {
                    return i;
                }
            }
        } else {
            for (i = startIndex; i < endIndex; ++i) {
                if (((Object)value).equals(array[i])) {
                    return i;
                }
            }
        }

        return -1;
    }


    /**
     * Scans backward from startIndex over count elements, so startIndex 4 and count 3 checks 4, 3,
     * then 2. An empty array returns -1 before any range check, and a null value matches null
     * elements through ObjectHelper.equals.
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
        // count may be at most startIndex + 1, so the scan never goes below index 0.
        if (count < 0 || count > startIndex + 1) {
            throw new ArgumentOutOfRangeException2("count");
        }
        int index = startIndex;
        for (int endIndex = startIndex - count + 1; index >= endIndex; index--) {
            if (ObjectHelper.equals(value, array[index])) {
                return index;
            }
        }
        return -1;
    }


    public static void reverse(Object[] array) {
        reverse(array, 0, array.length);
    }


    /**
     * Swaps pairs moving inward from both ends of the range. For index 1 and length 4 it swaps 1
     * with 4 and 2 with 3; a length of 0 or 1 leaves the array unchanged.
     */
    public static void reverse(Object[] array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }
        if (index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException2(index < 0 ? "index" : "length");
        }
        // Written as a subtraction so index + length is never computed and cannot overflow.
        if (array.length - index < length) {
            throw new ArgumentOutOfRangeException2("length");
        }
        int i = index;
        for (int j = index + length - 1; i < j; j--) {
            Object temp = array[i];
            array[i] = array[j];
            array[j] = temp;
            i++;
        }
    }


    public static void reverse(byte[] array) {
        reverse(array, 0, array.length);
    }


    /**
     * Same inward swap as the Object overload, applied to bytes.
     */
    public static void reverse(byte[] array, int index, int length) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }
        if (index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException2(index < 0 ? "index" : "length");
        }
        if (array.length - index < length) {
            throw new ArgumentOutOfRangeException2("length");
        }
        int i = index;
        for (int j = index + length - 1; i < j; j--) {
            byte temp = array[i];
            array[i] = array[j];
            array[j] = temp;
            i++;
        }
    }


    /**
     * Zeroes the range [index, index + length); Arrays.fill throws if the range is reversed or
     * lies outside the array.
     */
    public static void clear(byte[] array, int index, int length) {
        Arrays.fill(array, index, index + length, (byte) 0);
    }


    public static void clear(char[] array, int index, int length) {
        Arrays.fill(array, index, index + length, (char) 0);
    }

    public static void clear(long[] array, int index, int length) {
        Arrays.fill(array, index, index + length, 0);
    }

    /**
     * Setting the slots to null drops their references.
     */
    public static void clear(Object[] array, int index, int length) {
        Arrays.fill(array, index, index + length, null);
    }

    /**
     * Checks the specified array segment bounds.
     * Verifies its correctness.
     *
     * @param bytes  array.
     * @param offset start segment bound offset.
     * @param length segment length.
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
        // Comparing against bytes.length - length cannot overflow, because length is already known
        // to be non-negative. With 10 bytes, offset 6 and length 5, the test 6 > 5 throws.
        if (offset > bytes.length - length) {
            throw new ArgumentOutOfRangeException2("offset + length");
        }
    }


    /**
     * Counts array nesting from the runtime class, so int[][] gives 2 and a non-array object gives
     * 0; a null argument fails at getClass.
     */
    public static int getRank(Object arr) {
        Class<?> objClass = arr.getClass();
        int rank = 0;

        while (objClass.isArray() == true) {
            rank++;
            objClass = objClass.getComponentType();
        }

        return rank;
    }


    /**
     * Only validates the dimension against the rank, then returns 0 because Java arrays start at
     * index 0.
     */
    public static int getLowerBound(Object arr, int dimension) {
        if (arr == null) {
            throw new NullReferenceException();
        }

        if (dimension < 0) {
            throw new ArgumentException2("invalid dimension");
        }

        int rank = getRank(arr);
        if (rank - 1 < dimension) {
            throw new ArgumentException2("invalid dimension");
        }

        //a java array is always 0 based, our .net arrays here could not have different lower bounds than 0.
        return 0;
    }


    /**
     * Reaches the requested dimension by following element 0 at each level. For new int[3][5] and
     * dimension 1 it reads row 0 and returns 4. If a nested array at index 0 is null the result is
     * -1, so getLength reports 0.
     */
    public static int getUpperBound(Object arr, int dimension) {
        Object o = arr;

        if (o == null) {
            throw new NullReferenceException("array is null");
        }

        if (dimension < 0) {
            throw new ArgumentException2("invalid dimension");
        }

        int rank = getRank(arr);
        if (rank - 1 < dimension) {
            throw new ArgumentException2("invalid dimension");
        }

        for (int i = 0; i < dimension; i++) {
            o = Array.get(o, 0);
            if (o == null) {
                return -1;
            }
        }

        return Array.getLength(o) - 1;
    }


    /**
     * Adds one to getUpperBound, so it shares that method's handling of invalid dimensions.
     */
    public static int getLength(Object arr, int dimension) {
        if (arr == null) {
            throw new NullReferenceException("array is null");
        }

        int upperBounds = getUpperBound(arr, dimension);
        return upperBounds + 1;
    }


    /**
     * Array.set also works on primitive arrays by unwrapping the boxed value. It throws if the
     * value cannot be stored or atIndex is out of range.
     */
    public static void setValue(Object arr, Object value, int atIndex) {
        if (arr == null) {
            throw new NullReferenceException();
        }

        Array.set(arr, atIndex, value);
    }


    /**
     * Builds an Object array whose element class is type.getJavaClass(). When type reports
     * primitive, each slot gets a boxed zero of the matching wrapper class, with an int zero for
     * any class not listed.
     */
    public static Object[] newArrayOfType(Type2 type, int length) {
        Class<?> compType = type.getJavaClass();
        Object[] arrayObj = createArrayWithInitialization(compType, length);

        if (type.isPrimitive() == true) {
            int arrLng = arrayObj.length;
            for (int i = 0; i < arrLng; i++) {
                if (compType.equals(Boolean.class)) {
                    arrayObj[i] = (boolean) false;
                } else if (compType.equals(Character.class)) {
                    arrayObj[i] = (char) 0;
                } else if (compType.equals(Double.class)) {
                    arrayObj[i] = (double) 0;
                } else if (compType.equals(Float.class)) {
                    arrayObj[i] = (float) 0;
                } else if (compType.equals(Byte.class)) {
                    arrayObj[i] = (byte) 0;
                } else if (compType.equals(Integer.class)) {
                    arrayObj[i] = (int) 0;
                } else if (compType.equals(Long.class)) {
                    arrayObj[i] = (long) 0;
                } else {
                    arrayObj[i] = 0;
                }
            }
        }

        return arrayObj;
    }

    /**
     * Allocates a T array by reflection. For ValueType subclasses, each slot gets a fresh instance
     * from the public no-argument constructor, so no element is null, and any reflection failure
     * is rethrown wrapped in RuntimeException. Other types keep null slots.
     */
    public static <T> T[] createArrayWithInitialization(Class<T> type, int length) {
        boolean isValueType = ValueType.class.isAssignableFrom(type);

        T[] result = (T[]) Array.newInstance(type, length);
        if (isValueType) {
            try {
                Constructor<T> ctor = type.getConstructor();
                for (int i = 0; i < result.length; i++) {
                    result[i] = ctor.newInstance();

                }
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
        return result;
    }


    /**
     * Checks run before the search: rank must be 1, startIndex not below 0, length not negative,
     * and the range must fit inside the array. A non-null value must implement Comparable; a null
     * value is handed to the comparer.
     */
    public static int binarySearch(Object[] array, int startIndex, int length, Object value) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }

        if (getRank(array) > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }

        if (startIndex < getLowerBound(array, 0)) {
            throw new ArgumentOutOfRangeException2("index", "index is less than the lower bound of array.");
        }

        if (length < 0) {
            throw new ArgumentOutOfRangeException2("length", "Value has to be >= 0.");
        }

        if ((startIndex > getLowerBound(array, 0) + getLength(array, 0) - length)) {
            throw new ArgumentException2("index and length do not specify a valid range in array.");
        }

        // Only startIndex 0 with length 0 reaches here for an empty array, and -1 equals ~0, the
        // insertion point 0.
        if (array.length == 0) {
            return -1;
        }

        if ((value == null) == false) {
            if (value instanceof Comparable == false) {
                throw new ArgumentException2("value does not support IComparable");
            }
        }

        int result = binarySearchInternal(array, startIndex, length, value, null);
        return result;
    }

    /**
     * Binary search over [index, index + length - 1], which must be sorted by the comparer. A hit
     * returns its index; a miss returns the bitwise complement of the insertion point. Searching 4
     * in {1, 3, 5}: middle 1 holds 3, so left becomes 2; middle 2 holds 5, so right becomes 1; the
     * loop ends and ~2 = -3 is returned.
     */
    static int binarySearchInternal(Object[] array, int index, int length, Object value, Comparator comparer) {
        if (comparer == null) {
            comparer = Comparer.DEFAULT;
        }

        int leftIndx = index;
        int rightIndx = index + length - 1;
        int middleIndx = 0;
        Object middleValue = null;
        int comparerResult = 0;

        while (leftIndx <= rightIndx) {
            // left + (right - left) / 2 keeps the midpoint from overflowing, which left + right
            // could do for large indices.
            middleIndx = leftIndx + (rightIndx - leftIndx) / 2;
            middleValue = array[middleIndx];

            // Any comparer exception, such as a type mismatch, is rethrown as
            // InvalidOperationException2 with the original as cause.
            try {
                comparerResult = comparer.compare(middleValue, value);
            } catch (Exception ex) {
                throw new InvalidOperationException2("value is not of the same type", ex);
            }

            if (comparerResult == 0) {
                return middleIndx;
            }

            if (comparerResult > 0) {
                rightIndx = middleIndx - 1;
            } else {
                leftIndx = middleIndx + 1;
            }
        }

        return ~leftIndx;
    }


    /**
     * Lets a Comparison be used wherever a java.util.Comparator is expected, by forwarding compare
     * to invoke.
     */
    public static class ComparisonAdapter<T> implements Comparator<T> {
        private final Comparison<T> comparison;

        public ComparisonAdapter(Comparison<T> comparison) {
            this.comparison = comparison;
        }

        @Override
        public int compare(T obj0, T obj1) {
            return this.comparison.invoke(obj0, obj1);
        }

    }
}
