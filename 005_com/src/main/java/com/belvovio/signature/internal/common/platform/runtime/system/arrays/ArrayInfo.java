/*
 * Wraps plain Java arrays of one or more dimensions in ArrayInfo objects that give them a
 * collection-style API: bounds, rank, element get and set, copy, clear, search, reverse, sort and
 * enumeration. create measures the array once into an ArrayDimensions (rank, innermost element
 * type, per-dimension upper bounds, total length). ArrayHolder keeps that measurement together
 * with an element-type ArrayAccessor. VectorArray reads and writes the top-level array directly,
 * while MultiDimArray turns a flat row-major index into per-dimension indices and walks the nested
 * sub-arrays. The static helpers validate their ranges, then work either through getElement and
 * setElement or directly on the raw array when it is an Object[]. Enumerators walk a flat range,
 * and their hasNext is what moves the cursor, so it must be called once before each next or
 * setValue.
 */
package com.belvovio.signature.internal.common.platform.runtime.system.arrays;

import com.belvovio.signature.internal.common.platform.runtime.system.access.ArrayAccessor;
import com.belvovio.signature.internal.c.a.b.i.collections.CultureComparer;
import com.belvovio.signature.internal.c.a.b.i.collections.ICollection;
import com.belvovio.signature.internal.c.a.b.i.collections.IEnumerable;
import com.belvovio.signature.internal.c.a.b.i.collections.IEnumerator;
import com.belvovio.signature.internal.c.a.b.i.collections.IList;
import com.belvovio.signature.internal.common.platform.runtime.system.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.common.platform.runtime.system.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.common.platform.runtime.system.exceptions.ArrayTypeException;
import com.belvovio.signature.internal.common.platform.runtime.system.exceptions.ComparisonException;
import com.belvovio.signature.internal.common.platform.runtime.system.exceptions.DetectionException;
import com.belvovio.signature.internal.common.platform.runtime.system.exceptions.IncompatibleTypesException;
import com.belvovio.signature.internal.common.platform.runtime.system.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.common.platform.runtime.system.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.common.platform.runtime.system.exceptions.NotAllowedException;
import com.belvovio.signature.internal.common.platform.runtime.system.exceptions.NotImplementedException;
import com.belvovio.signature.internal.common.platform.runtime.system.exceptions.NotSupportedException;
import com.belvovio.signature.internal.common.platform.runtime.system.exceptions.RankException;
import com.belvovio.signature.internal.common.platform.runtime.system.generic.DefaultComparer;
import com.belvovio.signature.internal.common.platform.runtime.system.generic.EqualityComparer;
import com.belvovio.signature.internal.common.platform.runtime.system.generic.NodeList2;
import com.belvovio.signature.internal.common.platform.runtime.system.generic.NodeListIterator;
import com.belvovio.signature.internal.common.platform.runtime.system.types.TypeConverter;
import com.belvovio.signature.internal.common.platform.runtime.system.values.DeepCopyable;
import com.belvovio.signature.internal.common.platform.runtime.system.values.IntBits;

import java.lang.reflect.Array;
import java.util.Comparator;
import java.util.Iterator;

/**
 * The base wrapper around arrays of one or more dimensions.
 */
public abstract class ArrayInfo implements Copyable, ICollection, IEnumerable, IList
{
    
    /**
     * Being private, this constructor can only be used by the nested holders, so wrappers come
     * only from create through wrap, wrapRanked or newArray.
     */
    private ArrayInfo()
    {
    }

    /**
     * The raw array being wrapped; the static helpers reach it through unwrap.
     */
    protected abstract Object getArray();
    /**
     * The shape measured once when the holder is built; callers read rank, elementType, lengths
     * (upper bounds) and totalLength from it.
     */
    protected abstract ArrayDimensions getDimensions();
    /**
     * Accessor for the innermost element type, used for the last index level; intermediate levels
     * are read with ArrayAccessor.forObjects.
     */
    protected abstract ArrayAccessor getAccessor();
    /**
     * Returns an enumerator over the flat, row-major range start to start + length - 1;
     * VectorArray and MultiDimArray each supply their own kind.
     */
    protected abstract ArrayEnumerator createEnumerator(int start, int length);

    /**
     * Wraps array in a common way to manage array related functionality.
     *
     * @param array Array to wrap.
     * @return Array wrapper.
     */
    public static ArrayInfo wrap(Object array)
    {
        // A null array gives back null rather than throwing, so callers must check the result
        // before using it.
        return create(array, 1, false);
    }

    /**
     * Wraps array in a common way to manage array related functionality.
     *
     * @param array Array to wrap.
     * @param rank  Array dimension.
     * @param acceptJagged Whether jagged arrays are accepted.
     * @return Array wrapper.
     */
    public static ArrayInfo wrapRanked(Object array, int rank, boolean acceptJagged)
    {
        // rank 1 selects VectorArray and anything higher selects MultiDimArray. With acceptJagged
        // the measurement stops after rank levels and deeper arrays become the element type, e.g.
        // a String[][] wrapped with rank 1 has element type String[]; it also lets null sub-arrays
        // pass the measurement.
        return create(array, rank, acceptJagged);
    }

    /**
     * Returns null for a null array and throws for a rank below 1 before any measuring. Building
     * the holder runs ArrayDimensions, which throws when the object is not an array or has fewer
     * array levels than rank.
     */
    private static ArrayHolder create(Object array, int rank, boolean acceptJagged)
    {
        if (array == null)
        {
            return null;
        }
        if (rank < 1)
        {
            throw new InvalidOperationException("Incorrect dimension of array", "rank");
        }
        switch (rank)
        {
            case 1:
                return new VectorArray(array, acceptJagged);
            default:
                return new MultiDimArray(array, rank, acceptJagged);
        }
    }

    /**
     * Unwraps array from wrapper.
     *
     * @param array Array wrapper.
     * @return Array object.
     */
    public static Object unwrap(ArrayInfo array)
    {
        // Returns the very object that was wrapped (the holder stores it as given), so writes
        // through the wrapper and through the raw array are visible to each other.
        if (array == null)
        {
            throw new ArgumentNullException("array is null");
        }
        return array.getArray();
    }

    /**
     * Get or create adapter for array that represents it as a list.
     * 
     * @param array The array to represent as a list.
     * @return A list representation of the array.
     */
    public static <T> NodeList2<T> asList(T[] array)
    {
        // wrap returns null only for a null array, and that null is passed on as a null list.
        ArrayInfo arrayInfo = wrap(array);
        if (arrayInfo == null)
            return null;
        // The list writes straight through to the array and cannot change size.
        return ArrayInfo.toList(arrayInfo);
    }

    /**
     * Converts array to list. List will have fixed size. Element manipulation
     * methods will work with list directly converting elements in place, it will
     * not recreate elements array.
     * 
     * @param array The array to represent as a list.
     * @return A list representation of the array. List size is constant.
     */
    public static <T> NodeList2<T> toList(ArrayInfo array)
    {
        // No elements are copied; get and set on the list go through getItem and setItem on this
        // wrapper.
        return new FixedSizeList<>(array);
    }
    
    /**
     * Searches a one-dimensional sorted Array for a value using the default comparer.
     *
     * @param array An one dimensional sorted array.
     * @param value The object to search for.
     * @return The index of the specified value in the specified array, if value is found; otherwise a negative number.
     */
    public static int binarySearch(ArrayInfo array, Object value)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        // A null value is reported as not found (-1) without searching, and so is an empty array
        // below.
        if (value == null)
        {
            return -1;
        }
        if (array.getRank() > 1)
        {
            throw new NotSupportedException("Only single dimension arrays are supported.");
        }
        if (array.getLength() == 0)
        {
            return -1;
        }
        // Only Comparable values are searched; any other value throws DetectionException. The
        // count passed is the exclusive upper bound, which is the length, e.g. a length-5 array
        // searches indices 0 to 4.
        if (value instanceof Comparable)
        {
            return binarySearchRange(array, array.getLowerBound(0), array.getExclusiveUpperBound(0), value, null);
        }
        throw new DetectionException("Failed to compare two elements in the array.");
    }

    /**
     * Halving search over index to index + length - 1 that relies on the range being sorted by the
     * same comparer. On a miss it returns the bitwise complement of the insertion point, e.g.
     * searching 4 in [1, 3, 5]: mid 1 gives 3 < 4 so lo = 2, mid 2 gives 5 > 4 so hi = 1, the loop
     * ends and ~2 = -3 is returned, from which ~(-3) recovers 2.
     */
    static int binarySearchRange(ArrayInfo array, int index, int length, Object value, Comparator comparer)
    {
        // A null comparer falls back to CultureComparer.DEFAULT.
        if (comparer == null)
        {
            comparer = CultureComparer.DEFAULT;
        }

        int loBnd = index;
        int hiBnd = index + length - 1;

        Object obj;

        while (loBnd <= hiBnd)
        {
            int c;
            // lo + (hi - lo) / 2 keeps the midpoint from overflowing int when both bounds are
            // large.
            int i = loBnd + ((hiBnd - loBnd) / 2);
            obj = array.getElement(i);
            // Any comparer failure, such as values of unrelated types, surfaces as
            // InvalidOperationException with the original exception as cause.
            try
            {
                c = comparer.compare(obj, value);
            }
            catch (Exception e)
            {
                throw new InvalidOperationException("value is not of the same type", e);
            }
            if (c == 0)
            {
                return i;
            }
            if (c > 0)
            {
                hiBnd = i - 1;
            }
            else
            {
                loBnd = i + 1;
            }
        }
        // The result is negative whenever loBnd is non-negative, which lets callers tell a miss
        // from a found index.
        return ~loBnd;
    }

    /**
     * Sets a range of elements in an array to the default value.
     * For reference types, this is a null reference; for value types, this is a value
     * type with all its fields set to zero (cleared).
     *
     * @param array  The array to clear.
     * @param index  The starting index of the range to clear.
     * @param length The number of elements to clear.
     */
    public static void clear(ArrayInfo array, int index, int length)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if (length < 0)
        {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }

        // The lower bound is 0, so index is rebased to a zero-based offset before the range check.
        // The check is written as index > length - count so index + count cannot overflow, e.g.
        // length 5, index 3, count 3 gives 3 > 2 and throws.
        int alen = array.getLowerBound(0);

        if (index < alen)
        {
            throw new IndexOutOfRangeException("index < lower bound");
        }
        index -= alen;

        if (index > array.getLength() - length)
        {
            throw new IndexOutOfRangeException("index + length > size");
        }

        // hasNext moves the enumerator onto each slot before setValue writes to it. Every slot
        // gets a freshly computed default for the element type.
        ArrayEnumerator iter = array.createEnumerator(index, length);
        Class elementType = array.getDimensions().elementType;

        while (iter.hasNext())
        {
            iter.setValue(IntBits.getDefaultValue(elementType));
        }
    }

    /**
     * Copies values from the current array to a new array.
     *
     * @return The cloned array.
     */
    @Override
    public Object copy()
    {
        // Only rank 1 is handled; the new array has the same element type and total length as this
        // one.
        if (getRank() > 1)
        {
            throw new NotImplementedException();
        }

        ArrayDimensions dims = getDimensions();
        // The result is the new ArrayInfo wrapper, not a raw array. copyTo routes through
        // copyRange, so DeepCopyable elements are cloned rather than shared.
        ArrayInfo arr = newArray(IntBits.getType(dims.elementType), (int) dims.totalLength);
        
        // Call CopyTo to copy the elements
        copyTo(arr, 0);
        
        return arr;
    }

    /**
     * Copies a range of elements from an Array starting at the first element and pastes them into another Array starting at the first element.
     *
     * @param sourceArray      The Array that contains the data to copy.
     * @param destinationArray The Array that receives the data.
     * @param length           The number of elements to copy.
     */
    public static void copyArray(ArrayInfo sourceArray, ArrayInfo destinationArray, int length)
    {
        // Both ranges start at lower bound 0, so this copies the first length elements; every
        // range and type check happens in copyRange.
        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null)
        {
            throw new ArgumentNullException("destinationArray");
        }
        ArrayInfo.copyRange(sourceArray, sourceArray.getLowerBound(0), destinationArray, destinationArray.getLowerBound(0), length);
    }

    /**
     * Copies a range of elements from an Array starting at the specified source index and pastes them to another Array starting at the specified destination index.
     *
     * @param sourceArray      The Array that contains the data to copy.
     * @param sourceIndex      The index in the sourceArray at which copying begins.
     * @param destinationArray The Array that receives the data.
     * @param destinationIndex The index in the destinationArray at which storing begins.
     * @param length           The number of elements to copy.
     */
    public static void copyRange(ArrayInfo sourceArray, int sourceIndex, ArrayInfo destinationArray, int destinationIndex, int length)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null)
        {
            throw new ArgumentNullException("destinationArray");
        }
        // The checks run in order: nulls, negative arguments, then each range, then rank. The
        // range tests are written as index > length - count so they cannot overflow.
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (sourceIndex < 0)
        {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }
        if (destinationIndex < 0)
        {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }

        // E.g. a source of length 5 with sourceIndex 3 and length 3 fails because 3 > 5 - 3.
        if (sourceIndex > sourceArray.getLength() - length)
        {
            throw new InvalidOperationException("length");
        }
        if (destinationIndex > destinationArray.getLength() - length)
        {
            throw new InvalidOperationException(StringUtils.concat(new String[]{
                "Destination array was not long enough. Check ",
                "destIndex and length, and the array's lower bounds"}), StringUtils.EMPTY);
        }

        if (sourceArray.getRank() != destinationArray.getRank())
        {
            throw new NotSupportedException("Arrays must be of same size.");
        }

        ArrayDimensions dimensions = sourceArray.getDimensions();
        // Element types implementing DeepCopyable are cloned one by one, so they never take the
        // System.arraycopy path, which would copy references only.
        boolean clonable = DeepCopyable.class.isAssignableFrom(dimensions.elementType);

        // The fast path is tried only for rank 1 and is taken only when TypeConverter.canArrayCopy
        // accepts both element types; otherwise copying falls through to the element-by-element
        // paths below.
        if (!clonable && sourceArray.getRank() == 1 && tryFastCopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length))
        {
            return;
        }

        // When both wrappers hold the same raw array and the ranges overlap, a forward element
        // copy with the destination after the source would read slots it had already overwritten.
        // So the range is first copied, and cloned if needed, into a temporary array, then copied
        // plainly into place. Passing false on the second step keeps elements from being cloned
        // twice.
        if (ObjectEquality.referenceEquals(unwrap(sourceArray), unwrap(destinationArray)) && overlaps(sourceIndex, destinationIndex, length))
        {
            ArrayInfo copy = newArray(IntBits.getType(dimensions.elementType), length);
            copyElements(sourceArray, sourceIndex, copy, 0, length, clonable);
            copyElements(copy, 0, destinationArray, destinationIndex, length, false);
        }
        else
        {
            copyElements(sourceArray, sourceIndex, destinationArray, destinationIndex, length, clonable);
        }
    }

    /**
     * True only when the indices differ and the two ranges of length elements intersect, e.g.
     * source 2, destination 4, length 3 covers 2..4 and 4..6, which overlap. Equal indices return
     * false, since copying each slot onto itself needs no buffer.
     */
    private static boolean overlaps(int sourceIndex, int destIndex, int length)
    {
        return (sourceIndex < destIndex && sourceIndex + length > destIndex) ||
                (destIndex < sourceIndex && destIndex + length > sourceIndex);
    }

    /**
     * Copies length elements in ascending order through getElement and setElement, so the
     * null-default and widening rules of setElementAt apply to each write. When clonable is set,
     * each non-null element is replaced by its DeepCopyable Clone and nulls stay null.
     */
    private static void copyElements(ArrayInfo sourceArray, int sourceIndex, ArrayInfo destinationArray, int destinationIndex, int length, boolean clonable)
    {
        try
        {
            int i;
            if (!clonable)
            {
                for (i = 0; i < length; ++i)
                {
                    destinationArray.setElement(sourceArray.getElement(sourceIndex + i), destinationIndex + i);
                }
            }
            else
            {
                for (i = 0; i < length; ++i)
                {
                    Object element = sourceArray.getElement(sourceIndex + i);
                    destinationArray.setElement(element == null ? null : ((DeepCopyable) element).Clone(), destinationIndex + i);
                }
            }
        }
        catch (Exception e)
        {
            // Any failure inside the loop is reported as a type error: a source with element type
            // Object gives ArrayTypeException, and any other pair gives IncompatibleTypesException
            // naming both element types. Elements written before the failure stay written.
            Class sourceType = sourceArray.getDimensions().elementType;
            Class targetType = destinationArray.getDimensions().elementType;
            if (sourceType.equals(Object.class))
            {
                throw new ArrayTypeException();
            }

            Flag srcFlag = IntBits.getType(sourceType);
            Flag trgFlag = IntBits.getType(targetType);

            throw new IncompatibleTypesException(StringUtils.format(
                "sourceArray and destinationArray are of incompatible types (Types: source={0};  target={1})",
                new Object[]{srcFlag.getName(), trgFlag.getName()}));
        }
    }

    /**
     * Returns false without touching either array when the types are not accepted, leaving the
     * caller to copy element by element. System.arraycopy itself handles overlapping ranges within
     * one array.
     */
    private static boolean tryFastCopy(ArrayInfo sourceArray, int sourceIndex, ArrayInfo destinationArray, int destinationIndex, int length)
    {
        if (TypeConverter.canArrayCopy(sourceArray.getDimensions().elementType, destinationArray.getDimensions().elementType))
        {
            //noinspection SuspiciousSystemArraycopy
            System.arraycopy(unwrap(sourceArray), sourceIndex, unwrap(destinationArray), destinationIndex, length);
            return true;
        }
        return false;
    }

    /**
     * Copies all the elements of the current one-dimensional array to the specified one-dimensional array starting at the specified destination array index.
     *
     * @param array The one-dimensional Array that is the destination of the elements copied from the current array.
     * @param index The index in array at which copying begins.
     */
    @Override
    public void copyTo(ArrayInfo array, int index)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if (getRank() > 1)
        {
            throw new NotSupportedException("Only single dimension arrays are supported.");
        }
        // With lower bound 0 on both sides this reads index + this length > destination length,
        // e.g. copying 3 elements into a length-4 array at index 2 gives 5 > 4 and throws.
        if (index + this.getExclusiveUpperBound(0) > array.getLowerBound(0) + array.getExclusiveUpperBound(0))
        {
            throw new InvalidOperationException(StringUtils.concat(new String[]{
                "Destination array was not long ",
                "enough. Check destIndex and length, and the array's ",
                "lower bounds."}));
        }
        if (array.getRank() > 1)
        {
            throw new NotSupportedException("Only single dimension arrays are supported.");
        }
        if (index < 0)
        {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }
        // Copying starts at this array's lower bound and covers its whole length, since
        // getExclusiveUpperBound(0) is the length of dimension 0.
        ArrayInfo.copyRange(this, this.getLowerBound(0), array, index, this.getExclusiveUpperBound(0));
    }


    /**
     * Searches for the specified object and returns the index of its first
     * occurrence in a one-dimensional array.
     *
     * @param array The one-dimensional Array that is searched.
     * @param value The object to locate in array.
     * @return The index of the first occurrence of the value parameter in the array parameter, if found; otherwise lower bound - 1.
     */
    public static int indexOf(ArrayInfo array, Object value)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        // Searches the whole array, starting at index 0.
        return ArrayInfo.indexOfRange(array, value, 0, array.getLength());
    }

    /**
     * Searches for the specified object and returns the index of its first occurrence in a section of a one-dimensional array. Starting at a specified array index and examining a specified number of elements.
     *
     * @param array      The one-dimensional Array that is searched.
     * @param value      The object to locate in array.
     * @param startIndex The starting index for the section of array to be searched.
     * @param count      The number of elements in the section of array to be searched.
     * @return The index of the first occurrence of the value parameter in the array parameter, if found; otherwise lower bound - 1.
     */
    public static int indexOfRange(ArrayInfo array, Object value, int startIndex, int count)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if (array.getRank() > 1)
        {
            throw new NotSupportedException("Only single dimension arrays are supported.");
        }
        // The last test is start + count > length rearranged, because the upper bound is length -
        // 1. E.g. with length 5, start 2 and count 3 pass (1 > 1 is false), while start 3 and
        // count 3 fail (2 > 1).
        if (count < 0 || startIndex < array.getLowerBound(0) || startIndex - 1 > array.getUpperBound(0) - count)
        {
            throw new ArgumentOutOfRangeException(
                (count < 0) ? "count" : "startIndex",
                (count < 0)
                    ? "Count must be positive and count must refer to a location within the string/array/collection."
                    : "Index was out of range. Must be non-negative and less than the size of the collection."
            );
        }
        int endIndex = startIndex + count;
        // A linear scan with ObjectEquality.areEqual; the first match wins.
        for (int i = startIndex; i < endIndex; i++)
        {
            if (ObjectEquality.areEqual(array.getElement(i), value))
            {
                return i;
            }
        }

        // With lower bound 0, the not-found result is -1.
        return array.getLowerBound(0) - 1;
    }

    /**
     * Searches for the specified element and returns the index of its first
     * occurrence in a one-dimensional array.
     *
     * @param array The one-dimensional Array that is searched.
     * @param value The element to locate in array.
     * @return The index of the first occurrence of the value parameter in the
     * array parameter, if found; otherwise -1.
     */
    public static <T> int indexOfElement(T[] array, T value)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        // The range is the whole array; its length is read through a temporary wrapper.
        return ArrayInfo.indexOfElementRange(array, value, 0, wrap(array).getLength());
    }

    /**
     * Searches for the specified element and returns the index of its first
     * occurrence in a section of a one-dimensional array. Starting at a
     * specified array index and examining a specified number of elements.
     *
     * @param array      The one-dimensional Array that is searched.
     * @param value      The element to locate in array.
     * @param startIndex The starting index for the section of array to be
     *                   searched.
     * @param count      The number of elements in the section of array to be
     *                   searched.
     * @return The index of the first occurrence of the value parameter in the
     * array parameter, if found; otherwise -1.
     */
    public static <T> int indexOfElementRange(T[] array, T value, int startIndex, int count)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        // Same bounds rule as indexOfRange: start must not be below the lower bound and start +
        // count must not exceed the length.
        if (count < 0 || startIndex < wrap(array).getLowerBound(0)
                || startIndex - 1 > wrap(array).getUpperBound(0) - count)
        {
            throw new ArgumentOutOfRangeException(
                    (count < 0) ? "count" : "startIndex",
                    (count < 0)
                            ? "Count must be positive and count must refer to a location within the string/array/collection."
                            : "Index was out of range. Must be non-negative and less than the size of the collection."
            );
        }
        int endIndex = startIndex + count;
        // Elements are read straight from the raw array and compared with a new
        // DefaultEqualityComparer; a miss returns -1.
        EqualityComparer<T> comparer = new EqualityComparer.DefaultEqualityComparer<T>();
        for (int i = startIndex; i < endIndex; i++)
        {
            if (comparer.equal(array[i], value))
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * For Object[] arrays the returned swapper exchanges slots on the raw array. Any other array,
     * such as a primitive one, gets a swapper that goes through getElement and setElement, so
     * reads and writes pass through the element-type accessor.
     */
    static ElementSwapper createSwapper(final ArrayInfo array)
    {
        if (unwrap(array) instanceof Object[])
        {
            return new ElementSwapper()
            {
                @Override
                public void swap(int first, int second)
                {
                    array.swapElements(first, second);
                }
            };
        }
        else
            return new ElementSwapper()
            {
                @Override
                public void swap(int first, int second)
                {
                    array.swapGeneric(first, second);
                }
            };
    }

    /**
     * Only the Object[] swapper calls this, and createSwapper picks that swapper only after an
     * instanceof Object[] test, so the cast yields the array.
     */
    private void swapElements(int first, int second)
    {
        Object obj = unwrap(this);
        Object[] objArr = obj instanceof Object[] ? (Object[]) obj : null;

        Object temp = objArr[first];
        objArr[first] = objArr[second];
        objArr[second] = temp;
    }

    /**
     * The first value is saved before it is overwritten. The second value is read through
     * getValueAt, which adds a rank and bounds check.
     */
    private void swapGeneric(int first, int second)
    {
        Object temp = getElement(first);
        setElement(getValueAt(second), first);
        setElement(temp, second);
    }

    /**
     * Reverses the sequence of the elements in the entire one-dimensional Array.
     *
     * @param array The one-dimensional Array to reverse.
     */
    public static void reverse(ArrayInfo array)
    {
        // Passes the length as the count, so the whole first dimension is reversed.
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        reverseRange(array, array.getLowerBound(0), array.getExclusiveUpperBound(0));
    }

    /**
     * Reverses the sequence of the elements in a range of elements in the one-dimensional Array.
     *
     * @param array  The one-dimensional Array to reverse.
     * @param index  The starting index of the section to reverse.
     * @param length The number of elements in the section to reverse.
     */
    public static void reverseRange(ArrayInfo array, int index, int length)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if (array.getRank() > 1)
        {
            throw new NotSupportedException("Only single dimension arrays are supported.");
        }
        // Indices below lower bound 0 and negative lengths are rejected before the end of the
        // range is checked.
        if (index < array.getLowerBound(0) || length < 0)
        {
            throw new ArgumentOutOfRangeException(
                    index < 0 ? "index" : "length",
                    "Non-negative number required."
            );
        }
        // Upper bound + 1 is the length, so this rejects index + length > size, e.g. size 4 with
        // index 2 and length 3.
        if (index > array.getUpperBound(0) + 1 - length)
        {
            throw new InvalidOperationException(
                    "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        // Two cursors move inward from both ends and swap until they meet. E.g. [a, b, c, d]
        // becomes [d, b, c, a] at i = 0, j = 3 and [d, c, b, a] at i = 1, j = 2, and the loop
        // stops at i = 2 > j = 1. A middle element of an odd-sized range stays where it is.
        int i = index;
        int j = index + length - 1;
        Object obj = unwrap(array);
        Object[] objArr = obj instanceof Object[] ? (Object[]) obj : null;
        // Object[] arrays are swapped in place on the raw array without going through the wrapper.
        if (objArr != null)
        {
            while (i < j)
            {
                Object temp = objArr[i];
                objArr[i++] = objArr[j];
                objArr[j--] = temp;
            }
        }
        else
        {
            // Reached only for arrays that are not Object[], so createSwapper returns the generic,
            // accessor-based swapper here.
            ElementSwapper swapper = createSwapper(array);
            while (i < j)
            {
                swapper.swap(i++, j--);
            }
        }
    }

    /**
     * Exchanges the elements at two zero-based indices of the array the swapper was created for.
     */
    interface ElementSwapper
    {
        void swap(int first, int second);
    }

    /**
     * Sets each array element to 0 or the array's element type default value
     * or null reference for reference type arrays.
     */
    private void initializeDefaults()
    {

        // Called by newArrayImpl right after the new array is wrapped, so it writes through this
        // wrapper's enumerator.
        ArrayDimensions dims = getDimensions();
        Class elementType = dims.elementType;

        // Java already fills new primitive arrays with zero values, so nothing needs writing.
        if (elementType.isPrimitive())
        {
            return;
        }

        ArrayEnumerator iter = createEnumerator(0, getLength());
        Object defaultValue = IntBits.getDefaultValue(elementType);

        // A null default matches the null Java already stores in new reference arrays, so only
        // non-null defaults are written.
        if (defaultValue != null)
        {
            // For element types that TypeConverter maps to a primitive, one default instance is
            // stored in every slot.
            if (TypeConverter.toPrimitive(elementType) != null)
            {

                while (iter.hasNext())
                {
                    iter.setValue(defaultValue);
                }
            }
            else
            {
                // For other types slot 0 gets the default computed above, and getDefaultValue is
                // called again for each later slot, so the slots are not handed one shared object
                // by this loop.
                if (iter.hasNext())
                {
                    iter.setValue(defaultValue);
                }

                while (iter.hasNext())
                {
                    iter.setValue(IntBits.getDefaultValue(elementType));
                }
            }
        }
    }

    /**
     * Gets element with specified index only for one-dimensional array.
     *
     * @param index The index of the element to get.
     * @return The element at the specified index.
     */
    @Override
    public Object getItem(int index)
    {
        // The index is checked against the total length before the rank is checked. On a
        // multi-dimensional array an in-range index therefore fails with
        // InvalidOperationException, while an out-of-range one fails with
        // ArgumentOutOfRangeException.
        if (index >= this.getLength() || index < 0)
        {
            throw new ArgumentOutOfRangeException("index");
        }
        if (getRank() > 1)
        {
            throw new InvalidOperationException("Only single dimension arrays are supported.");
        }
        return getElement(index);
    }

    /**
     * Sets element with specified index only for one-dimensional array.
     *
     * @param index The index of the element to set.
     * @param value The element to insert in the array.
     */
    public void setItem(int index, Object value)
    {
        // Same checks as getItem. The write goes through setElement, so the null-default and
        // widening rules of setElementAt apply.
        if (index >= this.getLength() || index < 0)
        {
            throw new ArgumentOutOfRangeException("index");
        }
        if (getRank() > 1)
        {
            throw new InvalidOperationException("Only single dimension arrays are supported.");
        }
        setElement(value, index);
    }

    /**
     * Not supported, arrays have a fixed size.
     *
     * @param value The Object to add to the IList.
     * @return Never returns; always throws.
     */
    @Override
    public int add(Object value)
    {
        throw new NotAllowedException("Collection was of a fixed size.");
    }

    /**
     * Determines whether the Array contains a specific element.
     *
     * @param element the element to search for.
     * @return true if element item is found in the array; otherwise, false.
     */
    public boolean contains(Object element)
    {
        if (getRank() > 1)
        {
            throw new NotSupportedException("Only single dimension arrays are supported.");
        }

        // A linear scan in flat row-major order using ObjectEquality.areEqual; it stops at the
        // first match.
        for (int i = 0, len = getLength(); i < len; i++)
        {
            if (ObjectEquality.areEqual(getElement(i), element))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Gets the total number of elements in all the dimensions of the Array.
     *
     * @return The total number of elements in all the dimensions of the Array; zero if there are no elements in the Array.
     */
    @Override
    public int size()
    {
        // The total element count over all dimensions, not the length of the first dimension.
        return getLength();
    }

    /**
     * Gets an object that can be used to synchronize access to the Array.
     *
     * @return An object that can be used to synchronize access to the Array.
     */
    @Override
    public Object getSyncRoot()
    {
        // The raw array itself, so all wrappers of the same array share one lock object.
        return getArray();
    }

    /**
     * Returns an enumerator that iterates through a collection.
     *
     * @return An enumerator over all elements of the array.
     */
    @Override
    public IEnumerator getEnumerator()
    {
        // Covers every element in row-major order; hasNext must be called before each next.
        return createEnumerator(0, getLength());
    }

    /**
     * Translates the JVM's own exceptions: an index outside the array becomes
     * ArgumentOutOfRangeException, and a value of the wrong runtime type (ArrayStoreException)
     * becomes ArrayTypeException.
     */
    private static void setValue(ArrayAccessor accessor, Object arrayObj, int index, Object value)
    {
        try
        {
            accessor.setElement(arrayObj, index, value);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new ArgumentOutOfRangeException("index is outside the range of valid indexes for the current Array", e);
        }
        catch (ArrayStoreException e)
        {
            throw new ArrayTypeException(e.getMessage());
        }
    }

    /**
     * Only index errors are translated here, into IndexOutOfRangeException, so reads and writes
     * report a bad index with different exception types.
     */
    private static Object getValue(ArrayAccessor accessor, Object arrayObj, int index)
    {
        try
        {
            return accessor.getElement(arrayObj, index);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array", e);
        }
    }

    /**
     * The base read of a top-level slot with the element-type accessor; both concrete holders
     * override it.
     */
    protected Object getElement(int index)
    {
        return getValue(getAccessor(), getArray(), index);
    }

    /**
     * The base version refuses every write. VectorArray and MultiDimArray override it, so writes
     * work through those holders.
     */
    protected void setElement(Object value, int index)
    {
        throw new DetectionException("Array was not a one-dimensional array.");
    }

    /**
     * Walks all but the last index through nested levels with the object accessor, then reads the
     * final slot with the element-type accessor. E.g. indices [1, 2] on an int[][] read arr[1] as
     * an Object, then element 2 of that int[].
     */
    protected Object getElementAt(int... indices)
    {
        Object obj = getArray();
        int last = indices.length - 1;
        for (int i = 0; i < last; i++)
        {
            obj = getValue(ArrayAccessor.forObjects(), obj, indices[i]);
        }

        return getValue(getAccessor(), obj, indices[last]);
    }

    protected void setElementAt(Object value, int... indices)
    {
        ArrayDimensions dims = getDimensions();
        Class elementType = dims.elementType;

        // A null written into a primitive array becomes that type's default, e.g. 0 for int,
        // instead of failing.
        if (value == null && elementType.isPrimitive())
        {
            value = IntBits.getDefaultValue(elementType);
        }

        // Values that cannot widen are rejected up front only for primitive or boxed element
        // types. Other reference mismatches reach the JVM, whose ArrayStoreException ends up as
        // ArrayTypeException through setValue and the catch below.
        if (value != null)
        {
            if (!TypeConverter.canWiden(value.getClass(), elementType))
            {
                if (elementType.isPrimitive() || TypeConverter.toPrimitive(elementType) != null)
                {
                    throw new InvalidOperationException("Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
                }
            }
        }

        // Descends through the nested sub-arrays so that obj is the innermost array holding the
        // target slot.
        Object obj = getArray();
        int last = indices.length - 1;
        for (int i = 0; i < last; i++)
        {
            obj = getValue(ArrayAccessor.forObjects(), obj, indices[i]);
        }

        try
        {
            setValue(getAccessor(), obj, indices[last], value);
        }
        catch (ArgumentOutOfRangeException e)
        {
            // ArgumentOutOfRangeException is rethrown unchanged; without this clause the general
            // catch below would report a bad index as a type error.
            throw e;
        }
        catch (Exception e)
        {
            throw new ArrayTypeException("Cannot save value in this array");
        }
    }

    /**
     * Fixed when the wrapper is built, as given to create.
     */
    public int getRank()
    {
        return getDimensions().rank;
    }

    /**
     * Validates the dimension, then returns 0 because Java arrays are zero-based.
     */
    public int getLowerBound(int dimension)
    {
        if (dimension < 0)
        {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }
        if (dimension >= getRank())
        {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }
        return 0;
    }

    /**
     * A one-dimensional array of the given element type and length, with defaults filled in.
     */
    public static ArrayInfo newArray(Flag elementType, int length)
    {
        return newMultiArray(elementType, new int[]{length});
    }

    /**
     * Validates the element type and lengths and rejects void and more than 32 dimensions, then
     * delegates with no lower bounds.
     */
    public static ArrayInfo newMultiArray(Flag elementType, int... lengths)
    {
        if (elementType == null)
        {
            throw new ArgumentNullException("elementType");
        }
        if (lengths == null)
        {
            throw new ArgumentNullException("lengths");
        }
        if (lengths.length > 32)
        {
            throw new RankException("Array has too many dimensions.");
        }

        int[] lowerBounds = null;

        if (elementType.isSameType(IntBits.getType(void.class)))
        {
            throw new NotAllowedException("Array type can not be void");
        }

        return newArrayImpl(elementType, lengths, lowerBounds);
    }

    /**
     * Creates the Java array with java.lang.reflect.Array, wraps it with a rank equal to the
     * number of lengths, and fills in defaults.
     */
    private static ArrayInfo newArrayImpl(Flag elementType, int[] lengths, int[] lowerBounds)
    {
        if (lowerBounds != null)
        {
            throw new NotImplementedException("Not implemented yet");
        }
        if (lengths == null)
        {
            throw new ArgumentNullException("lengths");
        }
        if (lengths.length < 1)
        {
            throw new InvalidOperationException("Arrays must contain >= 1 elements.");
        }
        if (lengths.length > 32)
        {
            throw new RankException("Array has too many dimensions.");
        }
        for (int i = 0; i < lengths.length; i++)
        {
            if (lengths[i] < 0)
            {
                throw new ArgumentOutOfRangeException("lengths[" + i + ']', "Non-negative number required.");
            }
        }

        // cRank counts how many array levels the element class itself has, e.g. 1 for String[].
        // When it is above 0 the wrapper is built jagged, so measuring stops at the requested rank
        // and the element type stays String[] instead of being taken apart.
        int cRank = 0;
        Class clsType = elementType.getJavaClass();
        Class temp = clsType.getComponentType();

        while (temp != null)
        {
            cRank++;
            temp = temp.getComponentType();
        }

        Object result = null;
        // Array.newInstance with an int[] creates a rectangular nested array, e.g. lengths {2, 3}
        // give an element[2][3].
        if (lengths.length > 1)
        {
            result = Array.newInstance(clsType, lengths);
        }
        else
        {
            result = Array.newInstance(clsType, lengths[0]);
        }

        ArrayInfo array = ArrayInfo.wrapRanked(result, lengths.length, cRank > 0);
        // This must come after wrapping because defaults are written through the wrapper's
        // enumerator.
        array.initializeDefaults();

        return array;
    }

    /**
     * The total element count over all dimensions as an int; getLongLength returns the same count
     * as a long.
     */
    public int getLength()
    {
        return (int) getDimensions().totalLength;
    }

    public long getLongLength()
    {
        return getDimensions().totalLength;
    }

    /**
     * Accepts indices 0 through getUpperBound(0) on a rank-1 array. An empty array has upper bound
     * -1, so every index is rejected.
     */
    public Object getValueAt(int index)
    {
        if (getRank() != 1)
        {
            throw new InvalidOperationException("Array was not a one-dimensional array.");
        }
        if (index < getLowerBound(0) || index > getUpperBound(0))
        {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
        }
        return getElement(index);
    }

    /**
     * Same checks as getValueAt; subtracting the lower bound 0 leaves the index unchanged.
     */
    public void setValueAt(Object value, int index)
    {
        if (getRank() != 1)
        {
            throw new InvalidOperationException("Array was not a one-dimensional array.");
        }
        if (index < getLowerBound(0) || index > getUpperBound(0))
        {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
        }
        setElement(value, index - getLowerBound(0));
    }

    /**
     * Returns the last valid index of the dimension, length - 1, as measured from the first
     * sub-array at each level. It is -1 for an empty dimension and for every dimension after an
     * empty one.
     */
    public int getUpperBound(int dimension)
    {
        if (dimension < 0)
        {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }
        if (dimension >= getRank())
        {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }
        return this.getDimensions().lengths[dimension];
    }

    /**
     * One past the upper bound, which equals the dimension's length because bounds start at 0. It
     * is 0 for an empty or unmeasured dimension, and many callers use it as a length.
     */
    public int getExclusiveUpperBound(int dimension)
    {
        if (dimension < 0)
        {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }
        if (dimension >= getRank())
        {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }
        return this.getDimensions().lengths[dimension] + 1;
    }

    /**
     * Sorts the elements in an entire one-dimensional Array using the default comparer.
     *
     * @param array The one-dimensional, zero-based Array to sort.
     */
    public static <T> void sort(T[] array)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        // The lower bound is 0, so the whole array is sorted with the default comparer.
        sortRange(array, wrap(array).getLowerBound(0), array.length, null);
    }

    public static void sortWithKeys(ArrayInfo keys, ArrayInfo items)
    {
        if (keys == null)
        {
            throw new ArgumentNullException("keys");
        }
        // Sorts the whole keys array and repeats each key move in items, so entries at matching
        // positions stay paired; items may be null.
        sortArrays(keys, items, keys.getLowerBound(0), keys.getLength(), null);
    }

    /**
     * Sorts the elements in a range of a one-dimensional Array using the specified comparator.
     *
     * @param array      The one-dimensional, zero-based Array to sort.
     * @param index      The starting index of the range to sort.
     * @param length     The number of elements in the range to sort.
     * @param comparator The comparator to use when comparing elements. -or- A null reference to use the default comparer.
     */
    public static <T> void sortRange(T[] array, int index, int length, Comparator<T> comparator)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if (index < 0 || length < 0)
        {
            throw new ArgumentOutOfRangeException(length < 0 ? "length" : "index", "Non-negative number required");
        }
        // Written as length - index < count so it cannot overflow, e.g. length 5, index 3, count 3
        // fails because 2 < 3.
        if ((array.length - index) < length)
        {
            throw new InvalidOperationException(
                    "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        // Ranges of 0 or 1 elements are already sorted and are skipped. A null comparator is
        // replaced by DefaultComparer.getDefault().
        if (length > 1)
        {
            if ((comparator == null) || (comparator == DefaultComparer.getDefault()))
            {
                sortKeyValues(array, null, index, length, DefaultComparer.getDefault());
            }
            else
            {
                sortKeyValues(array, null, index, length, comparator);
            }
        }
    }

    /**
     * Sorts keys[index .. index + length - 1] and, when items is not null, moves items[k] wherever
     * keys[k] moves. Both arrays are checked to hold the whole range before anything is swapped.
     */
    public static <TKey, TValue> void sortKeyValues(TKey[] array, TValue[] items, int index, int length,
                                                    Comparator<TKey> comparator)
    {
        if (array == null)
        {
            throw new ArgumentNullException("keys");
        }
        if (index < 0 || length < 0)
        {
            throw new ArgumentOutOfRangeException((length < 0) ? "length" : "index", "Non-negative number required");
        }
        if ((array.length - index) < length ||
                (items != null && (index > (items.length - length))))
        {
            throw new InvalidOperationException(
                    "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        if (comparator == null)
        {
            comparator = DefaultComparer.getDefault();
        }
        if (length > 1)
        {
            if ((comparator == null) || (comparator == DefaultComparer.getDefault()))
            {
                // quickSort takes inclusive bounds, hence index + length - 1.
                quickSort(array, items, index, index + (length - 1), DefaultComparer.getDefault());
            }
            else
            {
                quickSort(array, items, index, index + (length - 1), comparator);
            }
        }
    }

    /**
     * Recursive quicksort over keys[L..R] that partitions around the value at the midpoint and
     * mirrors every key swap in items. E.g. [3, 1, 2]: pivot 1, i stops at 0 and j at 1, and the
     * swap gives [1, 3, 2]; then the right part [3, 2] with pivot 3 swaps to [1, 2, 3].
     */
    private static <TKey, TValue> void quickSort(TKey[] keys, TValue[] items, final int L, final int R,
                                                 Comparator<TKey> comparator)
    {
        int i = L;
        int j = R;
        // The pivot value is copied out because the partition may move the element it came from.
        Object x = keys[(L + R) / 2];
        do
        {
            while (comparator.compare(keys[i], (TKey) x) < 0) i++;
            while (comparator.compare(keys[j], (TKey) x) > 0) j--;
            // i <= j means both scans stopped on elements that sit on the wrong side. Swapping
            // them and stepping past keeps the scans from stopping on the same pair again.
            if (i <= j)
            {
                Object t = keys[i];
                keys[i] = keys[j];
                keys[j] = (TKey) t;
                if (items != null)
                {
                    t = items[i];
                    items[i] = items[j];
                    items[j] = (TValue) t;
                }
                i++;
                j--;
            }
        } while (i < j);
        // After partitioning, keys[L..j] are not greater than the pivot and keys[i..R] are not
        // less, so each side can be sorted on its own.
        if (L < j)
        {
            quickSort(keys, items, L, j, comparator);
        }
        if (i < R)
        {
            quickSort(keys, items, i, R, comparator);
        }
    }

    /**
     * Sorts a range of the keys array, moving the matching items along, using quick sort.
     */
    public static void sortArrays(ArrayInfo keys, ArrayInfo items,
        int index, int length, Comparator comparator)
    {
        if (keys == null)
        {
            throw new ArgumentNullException("keys");
        }

        // Both arrays must be one-dimensional, and their lower bounds, both 0, must agree.
        if (keys.getRank() != 1 || (items != null && items.getRank() != 1))
        {
            throw new NotSupportedException("Only single dimension arrays are supported");
        }

        if (items != null && keys.getLowerBound(0) != items.getLowerBound(0))
        {
            throw new InvalidOperationException("Lower bounds must match");
        }

        if (index < keys.getLowerBound(0) || length < 0)
        {
            throw new ArgumentOutOfRangeException(length < 0 ? "length" : "index",
                "Non-negative number required");
        }

        // The range test is written as remaining length < count, e.g. keys of length 6 with index
        // 4 and length 3 fail because 2 < 3; items must hold the same range.
        if ((keys.getLength() - (index - keys.getLowerBound(0)) < length
            || (items != null && (index - items.getLowerBound(0)) > (items.getLength() - length))))
        {
            throw new InvalidOperationException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        // Nothing is done for ranges of 0 or 1 elements.
        if (length > 1)
        {
            Object kk = unwrap(keys);
            Object vv = items != null ? unwrap(items) : null;

            Object[] k = kk instanceof Object[] ? (Object[]) kk : null;
            Object[] v = null;
            if (k != null)
            {
                // Items are tested for Object[] only when the keys are Object[], since the raw
                // path needs both arrays raw.
                v = vv instanceof Object[] ? (Object[]) vv : null;
            }

            if (comparator == null)
            {
                comparator = DefaultComparer.getDefault();
            }

            // If the keys are not Object[], or items exist but are not Object[], sorting goes
            // through the wrapper with getValueAt and setValueAt; otherwise the raw arrays are
            // sorted directly.
            if (k == null || items != null && v == null)
            {
                quickSortArrays(keys, items, comparator, index, index + (length - 1));
            }
            else
            {
                quickSortObjects(k, v, comparator, index, index + (length - 1));
            }
        }
    }

    /**
     * Uses low + ((high - low) >> 1) rather than (low + high) / 2 so large bounds cannot overflow;
     * e.g. 4 and 9 give 4 + 2 = 6.
     */
    private static int middle(final int low, final int high)
    {
        return (int) (low + ((high - low) >> 1));
    }

    /**
     * Puts keys[i] and keys[j] in order by swapping them, and the matching items, when keys[i]
     * compares greater. Equal keys and i == j are left alone. IndexOutOfRangeException and
     * ComparisonException are rethrown as ArgumentOutOfRangeException and DetectionException, with
     * the original kept as cause.
     */
    private static void compareAndSwap(Object[] keys, Object[] items, Comparator comparer, int i, int j)
    {
        try
        {

            if (i != j && comparer.compare(keys[i], keys[j]) > 0)
            {
                Object t = keys[i];
                keys[i] = keys[j];
                keys[j] = t;
                if (items != null)
                {
                    t = items[i];
                    items[i] = items[j];
                    items[j] = t;
                }
            }
        }
        catch (IndexOutOfRangeException e)
        {
            throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
        }
        catch (ComparisonException e)
        {
            throw new DetectionException("Unexpected exception during the sorting operation", e);
        }
    }

    /**
     * Same as compareAndSwap, but through getValueAt and setValueAt, which check bounds on each
     * access and also work on primitive arrays.
     */
    private static void compareAndSwapArrays(ArrayInfo keys, ArrayInfo items, Comparator comparer, int i, int j)
    {
        try
        {

            if (i != j && comparer.compare(keys.getValueAt(i), keys.getValueAt(j)) > 0)
            {
                Object t = keys.getValueAt(i);
                keys.setValueAt(keys.getValueAt(j), i);
                keys.setValueAt(t, j);

                if (items != null)
                {
                    t = items.getValueAt(i);
                    items.setValueAt(items.getValueAt(j), i);
                    items.setValueAt(t, j);
                }
            }
        }
        catch (IndexOutOfRangeException e)
        {
            throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
        }
        catch (ComparisonException e)
        {
            throw new DetectionException("Unexpected exception during the sorting operation", e);
        }
    }

    /**
     * Each pass partitions lo..hi, recurses into the smaller side and loops on the larger one, so
     * the recursion depth stays logarithmic in the range length.
     */
    private static void quickSortObjects(Object[] keys, Object[] items, Comparator comparer,
                                         int lo, int hi)
    {
        int i;
        int j;
        Object x;

        do
        {

            i = lo;
            j = hi;

            // Median of three: after these compare-and-swaps keys[lo] <= keys[m] <= keys[hi], e.g.
            // 5, 1, 3 becomes 1, 3, 5 with pivot 3. This also keeps the first upward and downward
            // scans from running past hi or lo.
            int m = middle(i, j);
            compareAndSwap(keys, items, comparer, i, m);
            compareAndSwap(keys, items, comparer, i, j);
            compareAndSwap(keys, items, comparer, m, j);

            // The pivot value is copied because later swaps may move the element at m.
            x = keys[m];

            do
            {
                try
                {
                    while (comparer.compare(keys[i], x) < 0) i++;
                    while (comparer.compare(x, keys[j]) < 0) j--;
                }
                catch (IndexOutOfRangeException e)
                {
                    throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
                }
                catch (ComparisonException e)
                {
                    throw new DetectionException("Unexpected exception during the sorting operation", e);
                }

                // i > j means the scans have crossed and the partition is complete. i == j steps
                // both scans past the pivot slot without a swap.
                if (i > j)
                    break;

                if (i < j)
                {
                    Object tmx = keys[i];
                    keys[i] = keys[j];
                    keys[j] = tmx;

                    if (items != null)
                    {
                        Object tmp = items[i];
                        items[i] = items[j];
                        items[j] = tmp;
                    }
                }

                // This i++ and the --j in the loop condition move both scans past the pair just
                // handled; the pass ends once they cross.
                i++;
            } while (i <= --j);

            // Recursing into the smaller side and continuing the outer loop on the larger one
            // keeps the stack shallow. E.g. with lo = 0, hi = 99, j = 9 and i = 10, the part 0..9
            // is sorted recursively and the loop continues on 10..99.
            if ((j - lo) <= (hi - i))
            {
                if (lo < j)
                    quickSortObjects(keys, items, comparer, lo, j);
                lo = i;
            }
            else
            {
                if (i < hi)
                    quickSortObjects(keys, items, comparer, i, hi);
                hi = j;
            }
        } while (lo < hi);

    }

    /**
     * The same median-of-three quicksort as quickSortObjects, but every read and write goes
     * through getValueAt and setValueAt, so it works on primitive arrays as well.
     */
    private static void quickSortArrays(ArrayInfo keys, ArrayInfo items,
                                        Comparator comparer, int lo, int hi)
    {
        int i;
        int j;
        Object x;

        do
        {

            i = lo;
            j = hi;

            int m = middle(i, j);
            compareAndSwapArrays(keys, items, comparer, i, m);
            compareAndSwapArrays(keys, items, comparer, i, j);
            compareAndSwapArrays(keys, items, comparer, m, j);

            x = keys.getValueAt(m);

            do
            {
                try
                {
                    while (comparer.compare(keys.getValueAt(i), x) < 0) i++;
                    while (comparer.compare(x, keys.getValueAt(j)) < 0) j--;
                }
                catch (IndexOutOfRangeException e)
                {
                    throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
                }
                catch (ComparisonException e)
                {
                    throw new DetectionException("Unexpected exception during the sorting operation", e);
                }

                if (i > j)
                    break;

                if (i < j)
                {
                    Object tmx = keys.getValueAt(i);
                    keys.setValueAt(keys.getValueAt(j), i);
                    keys.setValueAt(tmx, j);

                    if (items != null)
                    {
                        Object tmp = items.getValueAt(i);
                        items.setValueAt(items.getValueAt(j), i);
                        items.setValueAt(tmp, j);
                    }
                }

                // Both scans step past the pair just handled. The guards skip a step at the int
                // limits instead of letting the index wrap around.
                if (Integer.MAX_VALUE != i)
                    i++;
                if (Integer.MIN_VALUE != j)
                    j--;
            } while (i <= j);

            // As in quickSortObjects, the smaller side is recursed and the larger one is handled
            // by the next pass of the outer loop.
            if ((j - lo) <= (hi - i))
            {
                if (lo < j)
                    quickSortArrays(keys, items, comparer, lo, j);
                lo = i;
            }
            else
            {
                if (i < hi)
                    quickSortArrays(keys, items, comparer, i, hi);

                hi = j;
            }
        } while (lo < hi);
    }

    /**
     * Returns the enumerator itself, so the Iterator follows the same rule that hasNext moves the
     * cursor.
     */
    @Override
    public Iterator iterator()
    {
        return getEnumerator();
    }

    /**
     * Gives the enumerators write access: setValue stores into the slot the last hasNext moved
     * onto. Copyable lets a cursor be duplicated together with its position.
     */
    private interface ArrayEnumerator extends Copyable, IEnumerator, Cloneable
    {

        void setValue(Object value);
    }

    /**
     * Measures an array once: rank, innermost element type, each dimension's upper bound and the
     * total element count. Sizes are read from the first sub-array at each level, so every
     * sub-array of a level is taken to be as long as the one at index 0.
     */
    private static final class ArrayDimensions
    {
        private ArrayDimensions(Object array, int rank, boolean acceptJagged)
        {
            int dims = 0;
            Class type = null;

            // Follows component types inward, counting levels, e.g. int[][] yields int[] and then
            // int, so dims = 2 and type = int. With acceptJagged the walk stops once dims reaches
            // rank, leaving deeper arrays as the element type.
            for (Class itemType = array.getClass().getComponentType(); itemType != null; itemType = type.getComponentType())
            {
                type = itemType;
                ++dims;

                if (acceptJagged && (dims == rank))
                {
                    break;
                }
            }

            // dims == 0 means the object is not an array at all.
            if (dims == 0)
            {
                throw new InvalidOperationException("Array required");
            }

            // Asking for more levels than the type has fails; asking for fewer is allowed.
            if (rank > dims)
            {
                throw new InvalidOperationException("Required arrays dimension doesn't match to actual", "rank");
            }

            this.rank = rank;
            this.elementType = type;
            this.lengths = new int[this.rank];

            // Each entry holds the upper bound (length - 1) of its dimension; -1 while unknown.
            for (int i=0; i < rank; ++i)
            {
                this.lengths[i] = -1;
            }

            this.jagged = acceptJagged;
            Object obj = array;
            int index = 0;
            int total = 1;
            ArrayAccessor objAccessor = ArrayAccessor.forObjects();
            ArrayAccessor typeAccessor = ArrayAccessor.forType(this.elementType);
            // Handles one level per pass and multiplies the running total by each length, e.g.
            // int[2][3] gives lengths {1, 2} and a total of 6.
            while (true)
            {
                // A null sub-array gets past this check only when jagged arrays are accepted.
                if ((obj == null) && !acceptJagged)
                {
                    throw new InvalidOperationException("Jagged array not expected", "array");
                }
                // Intermediate levels are measured as object arrays; only the last level uses the
                // element-type accessor.
                boolean nextDim = index < rank - 1;
                int len = nextDim
                    ? objAccessor.getLength(obj)
                    : typeAccessor.getLength(obj);

                total *= len;
                // Once any length is 0 the total stays 0, and the remaining entries keep -1
                // because there is no sub-array left to measure.
                if (total == 0)
                    break;

                this.lengths[index] = len - 1;
                if (!nextDim)
                    break;

                // Descends into the first sub-array of this level.
                obj = ArrayInfo.getValue(objAccessor, obj, 0);
                index += 1;
            }
            this.totalLength = total;
        }

        private final int rank;
        private final Class<?> elementType;
        private final int[] lengths;
        private final boolean jagged;
        /**
         * The product of the measured lengths; it is 0 as soon as any dimension is empty.
         */
        private final long totalLength;
    }

    /**
     * A rank-1 holder that reads and writes the top-level array with the element-type accessor,
     * using only the first index it is given.
     */
    private static final class VectorArray extends ArrayHolder
    {
        private VectorArray(Object array, boolean acceptJagged)
        {
            super(array, 1, acceptJagged);
        }

        @Override
        protected ArrayEnumerator createEnumerator(int start, int length)
        {
            return new VectorEnumerator(this, start, length);
        }

        @Override
        protected Object getElement(int index)
        {
            return getElementAt(new int[]{index});
        }

        @Override
        protected Object getElementAt(int... indices)
        {
            int idx = indices[0];
            return getValue(getAccessor(), getArray(), idx);
        }

        @Override
        protected void setElement(Object value, int index)
        {
            setElementAt(value, new int[]{index});
        }

        /**
         * Same null-default, widening and exception rules as the base setElementAt, but the value
         * is written straight into the wrapped array with no walk through nested levels.
         */
        @Override
        protected void setElementAt(Object value, int... indices)
        {
            int idx = indices[0];
            Class elementType = getDimensions().elementType;
            if (value == null && elementType.isPrimitive())
            {
                value = IntBits.getDefaultValue(elementType);
            }

            if (value != null)
            {
                if (!TypeConverter.canWiden(value.getClass(), elementType))
                {
                    if (elementType.isPrimitive() || TypeConverter.toPrimitive(elementType) != null)
                    {
                        throw new InvalidOperationException("Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
                    }
                }
            }

            try
            {
                setValue(getAccessor(), getArray(), idx, value);
            }
            catch (ArgumentOutOfRangeException e)
            {
                // A bad index keeps its ArgumentOutOfRangeException; every other failure is
                // reported as ArrayTypeException.
                throw e;
            }
            catch (Exception e)
            {
                throw new ArrayTypeException("Cannot save value in this array");
            }
        }
    }

    /**
     * The holder for rank 2 and above. Flat indices from the shared API are converted to
     * per-dimension indices in row-major order.
     */
    private static final class MultiDimArray extends ArrayHolder
    {
        private MultiDimArray(Object array, int rank, boolean acceptJagged)
        {
            super(array, rank, acceptJagged);
        }

        @Override
        protected ArrayEnumerator createEnumerator(int start, int length)
        {
            return new MultiDimEnumerator(this, start, length);
        }

        @Override
        protected Object getElement(int index)
        {
            return getElementAt(indicesOf(index));
        }

        /**
         * Works from the last dimension first. For a 2 x 3 array, flat index 4 gives 4 % 3 = 1 for
         * dimension 1, then 4 / 3 = 1 and 1 % 2 = 1 for dimension 0, i.e. [1, 1], matching 1 * 3 +
         * 1 = 4.
         */
        private int[] indicesOf(int index)
        {
            ArrayDimensions dimensions = getDimensions();
            int[] result = new int[dimensions.rank];
            for (int i = dimensions.rank - 1; i >= 0; i--)
            {
                int lim = getExclusiveUpperBound(i);
                result[i] = index % lim;
                index /= lim;
            }

            return result;
        }

        /**
         * Requires exactly one index per dimension, then steps through each nested sub-array,
         * using the element-type accessor only for the final index.
         */
        @Override
        protected Object getElementAt(int... indices)
        {
            if (getDimensions().rank != indices.length)
            {
                throw new InvalidOperationException("Indices length does not match the array rank.");
            }

            Object currentSubArray = getArray();
            for (int i = 0; i < indices.length; i++)
            {
                ArrayAccessor accessor;
                if (i == indices.length - 1)
                {
                    accessor = getAccessor();
                }
                else
                {
                    accessor = ArrayAccessor.forObjects();
                }

                currentSubArray = getValue(accessor, currentSubArray, indices[i]);
            }

            return currentSubArray;
        }

        /**
         * Writes go to the inherited setElementAt, which walks the nested arrays in the same way.
         */
        @Override
        protected void setElement(Object value, int index)
        {
            setElementAt(value, indicesOf(index));
        }
    }

    /**
     * Holds the wrapped array, its measured dimensions and the accessor for its element type. All
     * three are final, so the shape is measured only once, when the holder is built.
     */
    private abstract static class ArrayHolder extends ArrayInfo
    {
        ArrayHolder(Object array, ArrayDimensions dimensions)
        {
            this.array = array;
            this.dimensions = dimensions;
            this.accessor = ArrayAccessor.forType(dimensions.elementType);
        }

        /**
         * Measures the array first; ArrayDimensions throws if the object is not an array with at
         * least the requested rank.
         */
        ArrayHolder(Object array, int rank, boolean acceptJagged)
        {
            this(array, new ArrayDimensions(array, rank, acceptJagged));
        }

        @Override
        protected Object getArray()
        {
            return array;
        }

        @Override
        protected ArrayDimensions getDimensions()
        {
            return dimensions;
        }

        @Override
        protected ArrayAccessor getAccessor()
        {
            return accessor;
        }

        private final Object array;
        private final ArrayDimensions dimensions;

        private final ArrayAccessor accessor;

        /**
         * The same enumerator that getEnumerator returns, covering all elements.
         */
        @Override
        public Iterator iterator()
        {
            return super.getEnumerator();
        }
    }

    /**
     * A cursor over flat indices startIndex to endIndex, inclusive, of its owner. hasNext moves
     * the cursor and reports whether it landed on an element; next and setValue then act on that
     * element without moving, so calling hasNext twice skips one element.
     */
    private static class VectorEnumerator implements ArrayEnumerator
    {
        public VectorEnumerator(ArrayInfo array, int start, int length)
        {
            this.owner = array;
            this.startIndex = start;
            this.endIndex = start + length - 1;
            reset();
        }

        /**
         * Copies the position too, so the duplicate continues from the same element independently
         * of the original.
         */
        private VectorEnumerator(VectorEnumerator other)
        {
            owner = other.owner;
            startIndex = other.startIndex;
            currentIndex = other.currentIndex;
            endIndex = other.endIndex;
            exhausted = other.exhausted;
        }

        /**
         * Rejects access before the first hasNext, while currentIndex is still startIndex - 1, and
         * after the end.
         */
        private void checkState()
        {
            if (currentIndex < startIndex)
            {
                throw new DetectionException("Enumeration has not started.");
            }
            if (exhausted)
            {
                throw new DetectionException("Enumeration has already ended");
            }
        }

        @Override
        public Object next()
        {
            checkState();
            return owner.getElement(currentIndex);
        }

        @Override
        public void setValue(Object value)
        {
            checkState();
            owner.setElement(value, currentIndex);
        }

        /**
         * Moves one slot forward; the cursor becomes exhausted once it passes endIndex.
         */
        private void advance()
        {
            ++currentIndex;
            exhausted = currentIndex > endIndex;
        }

        @Override
        public boolean hasNext()
        {
            if (exhausted)
            {
                return false;
            }

            advance();

            return !exhausted;
        }

        /**
         * Puts the cursor one slot before startIndex. A zero length makes it exhausted at once,
         * e.g. start 3 with length 0 gives endIndex 2 < 3.
         */
        @Override
        public void reset()
        {
            currentIndex = startIndex - 1;
            exhausted = startIndex > endIndex;
        }

        @Override
        public Object copy()
        {
            return cloneObject();
        }

        /**
         * clone here builds the copy with the copy constructor, so the catch is only there to
         * satisfy the checked throws clause.
         */
        protected Object cloneObject()
        {
            try
            {
                return clone();
            }
            catch (CloneNotSupportedException e)
            {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected Object clone() throws CloneNotSupportedException
        {
            return new VectorEnumerator(this);
        }

        private final ArrayInfo owner;
        private int startIndex;
        private int currentIndex;
        private int endIndex;

        private boolean exhausted;

        @Override
        public void remove()
        {
            throw new NotAllowedException("Collection was of a fixed size.");
        }
    }

    /**
     * Walks a flat range lowerBound to upperBound of a multi-dimensional owner. currentIndex keeps
     * the flat position and indices the matching per-dimension position in row-major order.
     */
    private static class MultiDimEnumerator implements ArrayEnumerator, Copyable, IEnumerator, Cloneable
    {
        MultiDimEnumerator(ArrayInfo array, int start, int length)
        {
            owner = array;
            lowerBound = start;
            upperBound = start + length - 1;
            indices = new int[array.getRank()];
            reset();

        }

        /**
         * indices is cloned so the copy and the original can advance independently.
         */
        private MultiDimEnumerator(MultiDimEnumerator other)
        {
            owner = other.owner;
            upperBound = other.upperBound;
            currentIndex = other.currentIndex;
            lowerBound = other.lowerBound;
            exhausted = other.exhausted;
            indices = other.indices.clone();
        }

        private void checkState()
        {
            if (currentIndex < lowerBound)
            {
                throw new DetectionException("Enumeration has not started");
            }
            if (exhausted)
            {
                throw new DetectionException("Enumeration has already ended");
            }
        }

        /**
         * Reads with the current per-dimension indices, so no flat-to-index conversion is needed
         * for each element.
         */
        @Override
        public Object next()
        {
            checkState();
            return owner.getElementAt(indices);
        }

        @Override
        public void setValue(Object value)
        {
            checkState();
            owner.setElementAt(value, indices);
        }

        /**
         * Bumps the last index and carries into earlier dimensions like an odometer. In a 2 x 3
         * array [0, 2] becomes [0, 3], which exceeds upper bound 2, so dimension 1 resets to 0 and
         * dimension 0 becomes 1, giving [1, 0]. A carry out of dimension 0 ends the walk.
         */
        private void advance()
        {
            ++currentIndex;
            if (currentIndex > upperBound)
            {
                exhausted = true;
                return;
            }

            int rank = owner.getRank();

            ++indices[rank - 1];

            for (int i = rank - 1; i >= 0; --i)
            {
                if (indices[i] > owner.getUpperBound(i))
                {
                    if (i == 0)
                    {
                        exhausted = true;
                        indices[0] = owner.getLowerBound(0);
                        return;
                    }

                    for (int j = i; j < rank; ++j)
                    {
                        indices[j] = owner.getLowerBound(j);
                    }

                    indices[i - 1] = indices[i - 1] + 1;
                }
            }
        }

        @Override
        public boolean hasNext()
        {
            if (exhausted) return false;
            advance();
            return !exhausted;
        }

        /**
         * Splits the flat start into per-dimension indices, last dimension first, then steps the
         * last index back by one so that the first hasNext lands exactly on start. E.g. in a 2 x 3
         * array, start 4 gives [1, 1], stored as [1, 0]. Zero-length dimensions are kept from
         * dividing by zero.
         */
        @Override
        public void reset()
        {
            currentIndex = lowerBound - 1;
            int div = lowerBound;
            int prod = 1;
            for (int i = owner.getRank() - 1; i >= 0; --i)
            {
                int lim = owner.getExclusiveUpperBound(i);
                indices[i] = lim == 0 ? 0 : div % lim;
                div = lim == 0 ? 0 : div / lim;
                prod *= lim;
            }

            int lim = owner.getExclusiveUpperBound(indices.length - 1);
            indices[indices.length - 1] = indices[indices.length - 1] - 1;
            // prod already includes every dimension's length, so the product is zero when any
            // dimension is empty; an empty flat range also ends the walk at once.
            exhausted = (prod * lim == 0) || (lowerBound > upperBound);
        }

        @Override
        public Object copy()
        {
            return cloneObject();
        }

        protected Object cloneObject()
        {
            try
            {
                return clone();
            }
            catch (CloneNotSupportedException e)
            {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected Object clone() throws CloneNotSupportedException
        {
            return new MultiDimEnumerator(this);
        }

        private final ArrayInfo owner;
        private int upperBound;
        private int currentIndex;
        private int lowerBound;
        private boolean exhausted;

        private int[] indices;

        @Override
        public void remove()
        {
            throw new NotAllowedException("Collection was of a fixed size.");
        }
    }

    /**
     * A NodeList2 view over a wrapper. Reads and writes go straight to the array through getItem
     * and setItem, while insert, removeAt and add throw NotAllowedException.
     */
    private static class FixedSizeList<T> implements NodeList2<T>
    {

        private ArrayInfo owner;

        private FixedSizeList(ArrayInfo owner)
        {
            this.owner = owner;
        }

        @Override
        public void insert(int index, T value)
        {
            throw new NotAllowedException("Collection is of a fixed size");
        }

        @Override
        public void removeAt(int index)
        {
            throw new NotAllowedException("Collection is of a fixed size");
        }

        @Override
        public T get(int index)
        {
            return (T) owner.getItem(index);
        }

        @Override
        public void set(int index, T value)
        {
            owner.setItem(index, value);
        }

        @Override
        public int size()
        {
            return owner.getLength();
        }

        @Override
        public void add(T obj)
        {
            throw new NotAllowedException("Collection is of a fixed size");
        }

        @Override
        public NodeListIterator<T> listIterator()
        {
            // Each call returns a fresh cursor positioned before the first element.
            return new ListEnumerator<>();
        }

        @Override
        public IEnumerator getEnumerator()
        {
            return this.listIterator();
        }

        @Override
        public Iterator iterator()
        {
            return this.listIterator();
        }

        /**
         * Delegates to an enumerator taken from the owner when the iterator is created. hasNext
         * moves that enumerator, and advance has no effect.
         */
        private class ListEnumerator<T> implements NodeListIterator<T>
        {

            IEnumerator enumerator = owner.getEnumerator();

            @Override
            public T next()
            {
                return (T)enumerator.next();
            }

            @Override
            public void remove()
            {
                // Delegates to the array enumerator, whose remove throws because the size is
                // fixed.
                enumerator.remove();
            }

            @Override
            public boolean hasNext()
            {
                return enumerator.hasNext();
            }

            @Override
            public void advance()
            {

            }

            @Override
            public void reset()
            {
                // Returns the underlying enumerator to its position before the first element.
                enumerator.reset();
            }
        }
    }
}
