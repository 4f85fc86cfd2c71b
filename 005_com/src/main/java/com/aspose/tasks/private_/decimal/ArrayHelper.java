/*
 * Wraps a plain Java array, either one-dimensional or nested and rectangular, and gives it rank,
 * bounds, per-dimension lengths, element access, enumeration, copying, searching, reversing and
 * sorting. create picks SingleDimArray for rank 1 and MultiDimArray for anything deeper; both
 * extend ArrayImpl, which keeps the raw array, an ArrayShape measured once at construction, and a
 * FillFormat accessor for the element type. Reads and writes go through readElement and
 * writeElement, which turn Java array exceptions into the library's own exception types. The
 * static utilities validate their arguments first, then work either through getElement/setElement
 * or, when the backing array is an Object[], directly on the raw array.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.IndexOutOfRangeException;
import com.aspose.tasks.private_.errors2.InvalidCastException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.ManagedException;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.errors2.NotSupportedException;
import com.aspose.tasks.private_.errors2.RankException;
import com.aspose.tasks.private_.errors2.TypeLoadException;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.runtime.ComponentBase;
import com.aspose.tasks.private_.types.TypeHelper;

import java.lang.reflect.Array;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Mimics the behavior of the "System.Array" type from the .NET BCL.
 */
public abstract class ArrayHelper implements
		com.aspose.tasks.private_.collections.ICollection,
		com.aspose.tasks.private_.collections.IEnumerable,
		com.aspose.tasks.private_.collections.IList, ICloneable {

	/**
	 * Private, so the only subclasses are the nested ones; every instance is an ArrayImpl built by
	 * create or newArray.
	 */
	private ArrayHelper() {
	}

	/**
	 * The raw Java array being wrapped; unwrap, getSyncRoot and the System.arraycopy fast path all
	 * hand out this same object.
	 */
	protected abstract Object getArray();

	/**
	 * Shape data (rank, element type, per-dimension upper bounds, total length) that getRank,
	 * getLength, getUpperBound and friends derive their answers from.
	 */
	protected abstract ArrayShape getShape();

	/**
	 * Accessor for the innermost element type; intermediate nesting levels are read with the
	 * object accessor instead.
	 */
	protected abstract com.aspose.tasks.private_.parse.FillFormat getAccessor();

	/**
	 * Returns an enumerator over the linear positions index through index+length-1; setCurrent on
	 * it writes back into the array, which clearRange and initializeElements rely on.
	 */
	protected abstract CloneableEnumerator createEnumerator(int index,
			int length);

	/**
	 * Treats the array as rank 1 with allowNull false; a null array yields null rather than an
	 * exception.
	 */
	public static ArrayHelper wrap(final Object array) {

		return create(array, 1, false);
	}

	/**
	 * rank says how many nesting levels count as dimensions; allowNull lets ArrayShape stop at
	 * that depth, so deeper arrays become the element type, and lets null sub-arrays pass its
	 * jagged check.
	 */
	public static ArrayHelper wrap(final Object array, final int rank,
			final boolean allowNull) {

		return create(array, rank, allowNull);
	}

	/**
	 * A null array returns null, so callers such as asList must check the result; a rank below 1
	 * is rejected before any shape is computed.
	 */
	private static ArrayImpl create(final Object array, final int rank,
			final boolean allowNull) {

		if (array == null) {
			return null;
		}

		if (rank < 1) {
			throw new ArgumentException2(
					"Incorrect dimension of array", "rank");
		}
		// Rank 1 gets direct indexing and a VectorEnumerator; any higher rank converts linear
		// indexes to coordinates and uses ArrayEnumerator.
		switch (rank) {
		case 1:
			return new SingleDimArray(array, allowNull);
		default:
			return new MultiDimArray(array, rank, allowNull);
		}
	}

	/**
	 * Unlike wrap, a null argument is an error here rather than passing through as null.
	 */
	public static Object unwrap(final ArrayHelper array) {

		if (array == null) {
			throw new ArgumentNullException2("array is null");
		}
		return array.getArray();
	}

	/**
	 * A null array gives a null list because wrap returns null for it.
	 */
	public static <T> com.aspose.tasks.private_.collections2.IObjectCollection<T> asList(
			final T[] array) {

		final ArrayHelper helper = wrap(array);
		if (helper == null) {
			return null;
		}
		return asList(helper);
	}

	/**
	 * The view writes through to the wrapped array; insert, removeAt, append, add and clear all
	 * throw because the size is fixed.
	 */
	public static <T> com.aspose.tasks.private_.collections2.IObjectCollection<T> asList(
			final ArrayHelper array) {

		return new ArrayListAdapter<T>(array);
	}

	/**
	 * Finds value by binary search over the whole array, so the answer is only reliable when the
	 * array is sorted in the culture-default order. A hit returns its index, a miss returns the
	 * negative complement of the insertion point; a null value or an empty array returns -1
	 * without searching, and a non-Comparable value is rejected up front.
	 */
	public static int indexOf(final ArrayHelper array, final Object value) {
		if (array == null) {
			throw new ArgumentNullException2("array");
		} else if (value == null) {
			return -1;
		} else {
			if (array.getRank() > 1) {
				throw new RankException(
						"Only single dimension arrays are supported.");
			} else if (array.getLength() == 0) {
				return -1;
			} else {
				if (!(value instanceof Comparable)) {
					throw new InvalidOperationException2(
							"Failed to compare two elements in the array.");
				}

				// Passing a null comparator makes binarySearch fall back to the culture-default
				// comparator.
				return binarySearch(array, array.getLowerBound(0),
						array.getLength(0), value, (Comparator) null);
			}
		}
	}

	/**
	 * Binary search restricted to [index, index+length). The range check is index <= lowerBound +
	 * length(0) - length; for a 5-element array, index 3 with length 3 gives 3 > 2 and throws. A
	 * null value is let through, and without a comparator only Comparable values are accepted.
	 */
	public static int indexOfRange(final ArrayHelper array, final int index,
			final int length, final Object value, final Comparator comparator) {
		if (array == null) {
			throw new ArgumentNullException2("array");
		} else if (array.getRank() > 1) {
			throw new RankException(
					"Only single dimension arrays are supported.");
		} else if (index < array.getLowerBound(0)) {
			throw new ArgumentOutOfRangeException2("index",
					"index is less than the lower bound of array.");
		} else if (length < 0) {
			throw new ArgumentOutOfRangeException2("length",
					"Non-negative number required.");
		} else if (index > array.getLowerBound(0) + array.getLength(0) - length) {
			throw new ArgumentException2(
					"index and length do not specify a valid range in array.");
		} else if (array.getLength() == 0) {
			return -1;
		} else {
			if (comparator == null && value != null
					&& !(value instanceof Comparable)) {
				throw new ArgumentException2(
						"comparer is null and value does not support IComparable.");
			}

			return binarySearch(array, index, length, value, comparator);
		}
	}

	/**
	 * Classic halving search over low..low+length-1 comparing element to value. Example on
	 * {10,20,30} for 25: lo=0,hi=2; i=1 gives 20<25 so lo=2; i=2 gives 30>25 so hi=1; loop ends
	 * and ~2 = -3 is returned, whose complement is the insertion point 2.
	 */
	static int binarySearch(final ArrayHelper array, final int low,
			final int length, final Object value, Comparator comparator) {

		if (comparator == null) {
			comparator = com.aspose.tasks.private_.collections.CultureComparator.cultureDefault;
		}

		int lo = low;
		int hi = low + length - 1;

		for (int index = 0; lo <= hi; ++index) {
			// Computing the midpoint as lo + (hi - lo) / 2 keeps the sum from exceeding the int
			// range for large indexes.
			final int i = lo + (hi - lo) / 2;
			final Object element = array.getElement(i);

			int c;
			// A comparator failure, typically mismatched element types, is reported as an argument
			// error that keeps the original exception as its cause.
			try {
				c = comparator.compare(element, value);
			} catch (Exception ex) {
				throw new ArgumentException2("value is not of the same type",
						ex);
			}

			if (c == 0) {
				return i;
			}

			if (c > 0) {
				hi = i - 1;
			} else {
				lo = i + 1;
			}
		}

		return ~lo;
	}

	/**
	 * Resets elements index through index+length-1 to the element type's default from
	 * ArrayConverter.defaultValue. Bounds errors here are IndexOutOfRangeException rather than
	 * argument exceptions.
	 */
	public static void clearRange(final ArrayHelper array, final int index,
			final int length) {

		if (array == null) {
			throw new ArgumentNullException2("array");
		}

		if (length < 0) {
			throw new IndexOutOfRangeException("Non-negative number required.");
		}

		final int lowerBound = array.getLowerBound(0);
		if (index < lowerBound) {
			throw new IndexOutOfRangeException("index < lower bound");
		}

		// The offset is relative to the lower bound; for a 5-element array, index 2 with length 4
		// gives 2 > 5-4 and throws.
		final int offset = index - lowerBound;
		if (offset > array.getLength() - length) {
			throw new IndexOutOfRangeException("index + length > size");
		}

		// The enumerator starts one before its first position and each hasNext advances it, so
		// this loop writes exactly length elements; a new default value is requested for every
		// slot.
		final CloneableEnumerator empty = array.createEnumerator(offset, length);
		final Class elementType = array.getShape().elementType;
		while (empty.hasNext()) {
			empty.setCurrent(ArrayConverter.defaultValue(elementType));
		}
	}
	
	/**
	 * Supports rank 1 only. Allocates a new array of the same element type and total length
	 * through newArray, then copyTo fills it; elements that are ComponentBase instances get cloned
	 * by copyRange, others are copied as references or values.
	 */
	@Override
	public Object clone6() {

		if (this.getRank() > 1) {
			throw new com.aspose.tasks.private_.errors2.NotImplementedException();
		}
		
		final ArrayShape shape = this.getShape();
		final ArrayHelper cloned = newArray(
				ArrayConverter.typeDescriptorOf(shape.elementType),
				(int) shape.totalLength);
		
		this.copyTo(cloned, 0);
		
		return cloned;
	}

	/**
	 * Copies length elements starting at the lower bound of each array.
	 */
	public static void copy(final ArrayHelper sourceArray,
			final ArrayHelper destinationArray, final int length) {

		if (sourceArray == null) {
			throw new ArgumentNullException2("sourceArray");
		}

		if (destinationArray == null) {
			throw new ArgumentNullException2("destinationArray");
		}

		copyRange(sourceArray, sourceArray.getLowerBound(0), destinationArray,
				destinationArray.getLowerBound(0), length);
	}

	/**
	 * Checks run in this order: null arrays, negative length or indexes, source range, destination
	 * range, matching rank. Example: a 10-element source with sourceIndex 8 and length 3 fails
	 * because 8 > 10-3.
	 */
	public static void copyRange(final ArrayHelper sourceArray,
			final int sourceIndex, final ArrayHelper destinationArray,
			final int destinationIndex, final int length) {

		if (sourceArray == null) {
			throw new ArgumentNullException2("sourceArray");
		}

		if (destinationArray == null) {
			throw new ArgumentNullException2("destinationArray");
		}

		if (length < 0) {
			throw new ArgumentOutOfRangeException2("length",
					"Non-negative number required.");
		}

		if (sourceIndex < 0) {
			throw new ArgumentOutOfRangeException2("sourceIndex",
					"Non-negative number required.");
		}

		if (destinationIndex < 0) {
			throw new ArgumentOutOfRangeException2("destinationIndex",
					"Non-negative number required.");
		}

		if (sourceIndex > sourceArray.getLength() - length) {
			throw new ArgumentException2("length");
		}

		if (destinationIndex > destinationArray.getLength() - length) {
			final String message = StringHelper.concatStrings(
					new String[] {
							"Destination array was not long enough. Check ",
							"destIndex and length, and the array's lower bounds" });

			throw new ArgumentException2(message, StringHelper.empty);
		}

		if (sourceArray.getRank() != destinationArray.getRank()) {
			throw new RankException(
					"Arrays must be of same size.");
		}

		final Class sourceType = sourceArray.getShape().elementType;
		final Class destinationType = destinationArray.getShape().elementType;
		// ComponentBase elements must be cloned one by one, so they never take the
		// System.arraycopy path, which would copy references only.
		final boolean isComponent = ComponentBase.class.isAssignableFrom(sourceType);
		if (!isComponent) {
			// The fast path applies to rank 1 when TypeHelper says the element types are directly
			// copyable; System.arraycopy handles overlapping ranges in the same array itself, so
			// the method can return straight away.
			if (sourceArray.getRank() == 1) {
				if (copyFast(sourceArray, sourceIndex, destinationArray,
						destinationIndex, length)) {
					return;
				}
			}
		}

		// An element-by-element forward copy within one array would overwrite items before reading
		// them; copying 0..2 onto 1..3 would spread element 0 everywhere. Staging through a
		// temporary array avoids that. The second pass uses clone=false because the temporary
		// already holds fresh clones.
		if (ObjectHelper.isSameReference(unwrap(sourceArray), unwrap(destinationArray))
				&& overlaps(sourceIndex, destinationIndex, length)) {

			final ArrayHelper temp = newArray(
					ArrayConverter.typeDescriptorOf(sourceType), length);

			copyElements(sourceArray, sourceIndex, temp, 0, length, isComponent);
			copyElements(temp, 0, destinationArray, destinationIndex, length, false);
		} else {
			copyElements(sourceArray, sourceIndex, destinationArray,
					destinationIndex, length, isComponent);
		}
	}

	/**
	 * True when either range starts strictly inside the other; for example source 2, destination
	 * 4, length 3 gives 2<4 and 5>4. Equal start indexes return false.
	 */
	private static boolean overlaps(final int sourceIndex,
			final int destinationIndex, final int length) {
		return sourceIndex < destinationIndex
				&& sourceIndex + length > destinationIndex
				|| destinationIndex < sourceIndex
				&& destinationIndex + length > sourceIndex;
	}

	/**
	 * Copies with getElement/setElement, so element type checks and primitive widening in
	 * setElement apply; with clone true each source element is cast to ComponentBase and its Clone
	 * result is stored instead.
	 */
	private static void copyElements(final ArrayHelper sourceArray,
			final int sourceIndex, final ArrayHelper destinationArray,
			final int destinationIndex, final int length, final boolean clone) {

		try {

			if (!clone) {
				for (int i = 0; i < length; ++i) {
					destinationArray.setElement(sourceArray.getElement(sourceIndex + i), destinationIndex + i);
				}
			} else {
				for (int i = 0; i < length; ++i) {
					destinationArray.setElement(
							((ComponentBase) sourceArray
									.getElement(sourceIndex + i)).Clone(),
							destinationIndex + i);
				}
			}

		} catch (Exception ex) {

			// Every exception raised during the loop ends up here: an Object source element type
			// becomes an invalid cast, any other type a type-mismatch error naming both element
			// types' display names.
			final Class sourceType = sourceArray.getShape().elementType;
			final Class destinationType = destinationArray.getShape().elementType;
			if (sourceType.equals(Object.class)) {
				throw new InvalidCastException2();
			}

			final TypeDescriptor sourceDescriptor = ArrayConverter.typeDescriptorOf(sourceType);
			final TypeDescriptor destinationDescriptor = ArrayConverter.typeDescriptorOf(destinationType);
			throw new com.aspose.tasks.private_.errors2.ArrayTypeMismatchException(StringHelper.format(
					"sourceArray and destinationArray are of incompatible types (Types: source={0};  target={1})",
					new Object[] { sourceDescriptor.getDisplayName(),
							destinationDescriptor.getDisplayName() }));

		}

	}

	/**
	 * Rejects lengths outside 0..Integer.MAX_VALUE before narrowing, so the int cast cannot wrap
	 * around.
	 */
	public static void copy(final ArrayHelper sourceArray,
			final ArrayHelper destinationArray, final long length) {

		if (length < 0 || length > Integer.MAX_VALUE) {
			throw new ArgumentOutOfRangeException2("length",
					"Value must be >= 0 and <= Int32.MaxValue.");
		}

		copy(sourceArray, destinationArray, (int) length);
	}

	/**
	 * Returns false when TypeHelper says the element types are not directly copyable, so the
	 * caller falls back to the per-element copy.
	 */
	private static boolean copyFast(final ArrayHelper sourceArray,
			final int sourceIndex, final ArrayHelper destinationArray,
			final int destinationIndex, final int length) {

		if (TypeHelper.isDirectlyCopyable(sourceArray.getShape().elementType,
				destinationArray.getShape().elementType)) {
			System.arraycopy(unwrap(sourceArray), sourceIndex,
					unwrap(destinationArray), destinationIndex, length);
			return true;
		}

		return false;
	}
	
	/**
	 * Copies this whole single-dimension array into the target starting at index. Capacity is
	 * tested before the target's rank and the sign of index: with 4 elements here, a 5-element
	 * target and index 2, 2+4 = 6 > 5 throws.
	 */
	@Override
	public void copyTo(final ArrayHelper array, final int index) {
		
		if (array == null) {
			throw new ArgumentNullException2("array");
		}
		
		if (getRank() > 1) {
			throw new RankException("Only single dimension arrays are supported.");
		}
		
		if (index + getLength(0) > array.getLowerBound(0) + array.getLength(0)) {
			throw new ArgumentException2(StringHelper.concatStrings(new String[] {
					"Destination array was not long ", "enough. Check destIndex and length, and the array's ", "lower bounds." }));
		}

		if (array.getRank() > 1) {
			throw new RankException("Only single dimension arrays are supported.");
		}

		if (index < 0) {
			throw new ArgumentOutOfRangeException2("index", "Non-negative number required.");
		}
		
		copyRange(this, getLowerBound(0), array, index, getLength(0));
	}

	/**
	 * Linear search over the whole array, from position 0 for getLength() elements.
	 */
	public static int indexOfElement(final ArrayHelper array, final Object value) {
		if (array == null) {
			throw new ArgumentNullException2("array");
		}

		return indexOfInRange(array, value, 0, array.getLength());
	}

	/**
	 * Linear equality search within [startIndex, startIndex+count) using ObjectHelper.areEqual.
	 * Returns the first matching index, or lowerBound-1, which is -1, when nothing matches.
	 */
	public static int indexOfInRange(final ArrayHelper array, final Object value, final int startIndex, final int count) {
		if (array == null) {
			throw new ArgumentNullException2("array");
		}

		if (array.getRank() > 1) {
			throw new RankException("Only single dimension arrays are supported.");
		}

		final int offset = startIndex;
		// Since the upper bound is length-1, the last test reduces to startIndex+count > length.
		// For 5 elements, startIndex 3 with count 3 throws, while startIndex 2 with count 3 passes
		// and scans 2..4.
		if (count < 0 || offset < array.getLowerBound(0) || offset - 1 > array.getUpperBound(0) - count) {
			throw new ArgumentOutOfRangeException2((count < 0) ? "count" : "startIndex",
					(count < 0) ? "Count must be positive and count must refer to a location within the string/array/collection."
							: "Index was out of range. Must be non-negative and less than the size of the collection.");
		}

		final int end = startIndex + count;
		for (int i = startIndex; i < end; ++i) {
			if (ObjectHelper.areEqual(array.getElement(i), value)) {
				return i;
			}
		}

		return array.getLowerBound(0) - 1;
	}

	/**
	 * Same range rules as indexOfInRange, but on a plain typed array. The array is wrapped only to
	 * read its bounds, comparisons use DefaultEquality, and a miss returns -1 directly.
	 */
	public static <T> int indexOfArray(final T[] array, final T value, final int startIndex, final int count) {
		if (array == null) {
			throw new ArgumentNullException2("array");
		}

		final int offset = startIndex;
		if (count < 0 || offset < wrap(array).getLowerBound(0) || offset - 1 > wrap(array).getUpperBound(0) - count) {
			throw new ArgumentOutOfRangeException2((count < 0) ? "count" : "startIndex",
					(count < 0) ? "Count must be positive and count must refer to a location within the string/array/collection."
							: "Index was out of range. Must be non-negative and less than the size of the collection.");
		}

		final int end = startIndex + count;

		final com.aspose.tasks.private_.collections2.DefaultEquality comparer = new com.aspose.tasks.private_.collections2.DefaultEquality.Impl<T>();
		for (int i = startIndex; i < end; ++i) {
			if (comparer.isEqual(array[i], value)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Swaps two positions of the array it was created for; reverseRange uses it for backing arrays
	 * that are not Object[].
	 */
	interface ElementSwapper {
		void swap(int i, int j);
	}

	/**
	 * Picks a swapper by the backing array's runtime type: Object[] gets a direct swap on the raw
	 * array, anything else swaps through getElement/setElement, which boxes primitives.
	 */
	static ElementSwapper swapperFor(final ArrayHelper array) {
		final Object array2 = unwrap(array);
		if (array2 instanceof Object[]) {
			return new ElementSwapper() {
				@Override
				public void swap(final int i, final int j) {
					array.swapElements(i, j);
				}
			};
		}
		return new ElementSwapper() {
			@Override
			public void swap(final int i, final int j) {
				array.swapAt(i, j);
			}
		};
	}

	/**
	 * Only reached through swapperFor's Object[] branch, so the cast never yields null there.
	 */
	private void swapElements(final int i, final int j) {
		final Object array2 = unwrap(this);
		final Object[] array3 = (array2 instanceof Object[]) ? ((Object[]) array2) : null;
		final Object swap = array3[i];
		array3[i] = array3[j];
		array3[j] = swap;
	}

	/**
	 * Saves element i, writes j's value into i, then writes the saved value into j; reading j
	 * through getValue applies the rank-1 bounds check.
	 */
	private void swapAt(final int i, final int j) {
		final Object swap = this.getElement(i);
		this.setElement(this.getValue(j), i);
		this.setElement(swap, j);
	}

	/**
	 * Reverses every element, from the lower bound for length(0) elements.
	 */
	public static void reverse(final ArrayHelper array) {
		if (array == null) {
			throw new ArgumentNullException2("array");
		}

		reverseRange(array, array.getLowerBound(0), array.getLength(0));
	}

	/**
	 * Reverses count elements starting at index in place by swapping pairs from both ends inward.
	 * Example: [a,b,c,d,e,f] with index 1 and count 4 sets end=4, swaps (1,4) and (2,3), and gives
	 * [a,e,d,c,b,f].
	 */
	public static void reverseRange(final ArrayHelper array, int index, final int count) {
		if (array == null) {
			throw new ArgumentNullException2("array");
		}

		if (array.getRank() > 1) {
			throw new RankException("Only single dimension arrays are supported.");
		}

		if (index < array.getLowerBound(0) || count < 0) {
			// The reported parameter name is "index" only when index is negative; any other
			// failure here is reported as "length".
			throw new ArgumentOutOfRangeException2((index < 0) ? "index" : "length", "Non-negative number required.");
		}

		// The range may end at most at upper bound + 1, the array length.
		if (index > array.getUpperBound(0) + 1 - count) {
			throw new ArgumentException2(
					"Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}

		int end = index + count - 1;

		final Object array2 = unwrap(array);
		final Object[] array3 = (array2 instanceof Object[]) ? ((Object[]) array2) : null;
		// Object[] arrays are swapped directly on the raw array without going through the
		// accessor.
		if (array3 != null) {
			while (index < end) {
				final Object swap = array3[index];
				array3[index++] = array3[end];
				array3[end--] = swap;
			}
			return;
		}

		final ElementSwapper swapper = swapperFor(array);

		while (index < end) {
			swapper.swap(index++, end--);
		}
	}

	/**
	 * Runs once from newArray after allocation. Primitive arrays are left untouched because Java
	 * already zero-fills them; a null default leaves reference slots null.
	 */
	private void initializeElements() {
		final Class elementType = getShape().elementType;
		if (elementType.isPrimitive()) {
			return;
		}

		final CloneableEnumerator empty = createEnumerator(0, this.getLength());
		final Object defaultValue = ArrayConverter.defaultValue(elementType);
		if (defaultValue != null) {
			// With a widener for the type, one default instance is written into every slot;
			// otherwise the first slot gets that instance and each later slot its own separately
			// requested default.
			if (TypeHelper.widenerOf(elementType) != null) {
				while (empty.hasNext()) {
					empty.setCurrent(defaultValue);
				}
			} else {
				if (empty.hasNext()) {
					empty.setCurrent(defaultValue);
				}
				while (empty.hasNext()) {
					empty.setCurrent(ArrayConverter.defaultValue(elementType));
				}
			}
		}
	}

	/**
	 * The bounds test runs against the total length before the rank test, so a multi-dimension
	 * array fails with either exception depending on index.
	 */
	@Override
	public Object getByIndex(final int index) {
		if (index >= getLength() || index < 0) {
			throw new ArgumentOutOfRangeException2("index");
		}

		if (getRank() > 1) {
			throw new ArgumentException2("Only single dimension arrays are supported.");
		}

		return getElement(index);
	}

	/**
	 * Same checks as getByIndex, then writes through setElement with its null-to-default and
	 * widening rules.
	 */
	public void setAt(final int index, final Object value) {
		if (index >= getLength() || index < 0) {
			throw new ArgumentOutOfRangeException2("index");
		}

		if (getRank() > 1) {
			throw new ArgumentException2("Only single dimension arrays are supported.");
		}

		setElement(value, index);
	}

	/**
	 * Always throws because the array size is fixed.
	 */
	@Override
	public int add(final Object value) {
		throw new NotSupportedException("Collection was of a fixed size.");
	}

	/**
	 * Linear scan with ObjectHelper.areEqual; stops at the first match.
	 */
	public boolean contains(final Object value) {
		if (getRank() > 1) {
			throw new RankException("Only single dimension arrays are supported.");
		}

		final int length = getLength();
		for (int i = 0; i < length; ++i) {
			if (ObjectHelper.areEqual(getElement(i), value)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Like contains, but returns the position shifted by the lower bound, or lowerBound-1 (that
	 * is, -1) when absent; ArrayListAdapter.indexOf uses it.
	 */
	public int indexOfLinear(final Object value) {
		if (getRank() > 1) {
			throw new RankException("Only single dimension arrays are supported.");
		}

		final int length = getLength();
		for (int i = 0; i < length; ++i) {
			if (ObjectHelper.areEqual(getElement(i), value)) {
				return i + this.getLowerBound(0);
			}
		}

		return this.getLowerBound(0) - 1;
	}

	/**
	 * The total element count across all dimensions, not the length of the first one.
	 */
	@Override
	public int size() {
		return this.getLength();
	}

	/**
	 * Returns the raw array, so every wrapper around the same Java array yields the same lock
	 * object.
	 */
	@Override
	public Object getSyncRoot() {
		return getArray();
	}

	/**
	 * Enumerates every element in linear order; for multiple dimensions that is row-major, with
	 * the last index changing fastest.
	 */
	@Override
	public com.aspose.tasks.private_.collections.IEnumerator getEnumerator() {
		return this.createEnumerator(0, this.getLength());
	}

	/**
	 * Index errors become ArgumentOutOfRangeException2 and store-type errors become
	 * InvalidCastException2 carrying the original message.
	 */
	private static void writeElement(final com.aspose.tasks.private_.parse.FillFormat accessor, final Object array,
			final int index, final Object value) {

		try {
			accessor.set(array, index, value);
		} catch (ArrayIndexOutOfBoundsException ex) {
			throw new ArgumentOutOfRangeException2(
					"index is outside the range of valid indexes for the current Array", ex);
		} catch (ArrayStoreException ex) {
			throw new InvalidCastException2(ex.getMessage());
		}
	}

	/**
	 * Only index errors are translated on reads; they surface as IndexOutOfRangeException.
	 */
	private static Object readElement(final com.aspose.tasks.private_.parse.FillFormat accessor, final Object array,
			final int index) {

		try {
			return accessor.get(array, index);
		} catch (ArrayIndexOutOfBoundsException ex) {
			throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array", ex);
		}
	}

	/**
	 * Treats index as a direct position in the raw array using the element accessor; both concrete
	 * subclasses override it.
	 */
	protected Object getElement(final int index) {
		return readElement(getAccessor(), getArray(), index);
	}

	/**
	 * Always throws in the base; SingleDimArray and MultiDimArray both override it.
	 */
	protected void setElement(final Object value, final int index) {
		throw new InvalidOperationException2("Array was not a one-dimensional array.");
	}

	/**
	 * Walks the nested arrays: every index but the last reads a sub-array with the object
	 * accessor, and the last reads the element with the element accessor. For indexes {1,2} it
	 * reads array[1], then [2] of that.
	 */
	protected Object getIndexed(final int... indices) {

		Object current = getArray();
		for (int i = 0, last = indices.length - 1; i < last; ++i) {
			final int index = indices[i];
			current = readElement(com.aspose.tasks.private_.parse.FillFormat.objectAccessor(), current, index);
		}

		return readElement(getAccessor(), current, indices[indices.length - 1]);
	}

	/**
	 * A null written to a primitive array becomes the type's default. A value whose class is not
	 * assignable is rejected when the element type is primitive or has a widener; other failures
	 * are caught at the write.
	 */
	protected void setIndexed(final Object value, final int... indices) {

		Object value2 = value;
		final Class elementType = getShape().elementType;

		if (value2 == null && elementType.isPrimitive()) {
			value2 = ArrayConverter.defaultValue(elementType);
		}

		if (value2 != null && !TypeHelper.isAssignable(value2.getClass(), elementType)
				&& (elementType.isPrimitive() || TypeHelper.widenerOf(elementType) != null)) {

			throw new ArgumentException2(
					"Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
		}

		Object current = getArray();
		for (int i = 0, last = indices.length - 1; i < last; ++i) {
			final int index = indices[i];
			current = readElement(com.aspose.tasks.private_.parse.FillFormat.objectAccessor(), current, index);
		}

		try {
			writeElement(getAccessor(), current, indices[indices.length - 1], value2);
		} catch (ArgumentOutOfRangeException2 ex2) {
			throw ex2;
		} catch (Exception ex) {
			throw new InvalidCastException2("Cannot save value in this array");
		}
	}

	public int getRank() {
		return getShape().rank;
	}

	/**
	 * Checks the dimension, then returns 0, so every wrapped array is zero-based.
	 */
	public int getLowerBound(final int dimension) {
		if (dimension < 0) {
			throw new IndexOutOfRangeException("dimension is less than zero");
		}
		if (dimension >= getRank()) {
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
		}
		return 0;
	}

	/**
	 * Convenience form for one dimension.
	 */
	public static ArrayHelper newArray(final TypeDescriptor elementType,
			final int length) {

		return newArray(elementType, new int[] { length });
	}

	/**
	 * Validates the element type and lengths, caps the dimension count at 32 and rejects void
	 * before delegating to the allocating overload.
	 */
	public static ArrayHelper newArray(final TypeDescriptor elementType,
			final int... lengths) {

		if (elementType == null) {
			throw new ArgumentNullException2("elementType");
		}

		if (lengths == null) {
			throw new ArgumentNullException2("lengths");
		}

		if (lengths.length > 32) {
			throw new TypeLoadException("Array has too many dimensions.");
		}

		final int[] lowerBounds = null;
		
		if (elementType.hasSameClass(ArrayConverter.typeDescriptorOf(void.class))) {
			throw new NotSupportedException("Array type can not be void");
		}

		return newArray(elementType, lengths, lowerBounds);
	}

	/**
	 * Allocates the Java array and wraps it. The loop counts how many array levels the element
	 * class itself has; for an element type such as int[], rank becomes 1 and the wrapper gets
	 * allowNull true, so ArrayShape stops at lengths.length levels and accepts the still-null
	 * inner arrays.
	 */
	private static ArrayHelper newArray(final TypeDescriptor elementType,
			final int[] lengths, final int[] lowerBounds) {

		if (lowerBounds != null) {
			throw new NotImplementedException(
					"Not implemented yet");
		}

		if (lengths == null) {
			throw new ArgumentNullException2("lengths");
		}

		if (lengths.length < 1) {
			throw new ArgumentException2("Arrays must contain >= 1 elements.");
		}

		if (lengths.length > 32) {
			throw new com.aspose.tasks.private_.errors2.TypeLoadException(
					"Array has too many dimensions.");
		}

		// Each length is checked separately so the error can name the offending position, such as
		// lengths[1].
		for (int i = 0; i < lengths.length; ++i) {
			if (lengths[i] < 0) {
				throw new ArgumentOutOfRangeException2("lengths[" + i
						+ ']', "Non-negative number required.");
			}
		}
		
		int rank = 0;
		Class elementClass = elementType.getRuntimeClass();
		Class componentType = elementClass.getComponentType();
		while (componentType != null) {
			++rank;
			componentType = componentType.getComponentType();
		}

		Object array = null;

		// With several lengths, Array.newInstance builds a rectangular nested array; for example
		// {2,3} gives a 2-by-3 array of elementClass.
		if (lengths.length > 1) {
			array = Array.newInstance(elementClass, lengths);
		} else {
			array = Array.newInstance(elementClass, lengths[0]);
		}

		final ArrayHelper array3 = wrap(array, lengths.length,
				(rank > 0) ? true : false);

		// Runs after wrapping because it fills slots through the wrapper's enumerator and reads
		// its shape.
		array3.initializeElements();

		return array3;
	}

	/**
	 * Narrows the long total to int; getLongLength returns the full value.
	 */
	public int getLength() {
		return (int) getShape().totalLength;
	}

	public long getLongLength() {
		return getShape().totalLength;
	}

	/**
	 * Rank 1 only; the index must lie between 0 and the upper bound inclusive.
	 */
	public Object getValue(final int index) {
		if (getRank() != 1) {
			throw new ArgumentException2("Array was not a one-dimensional array.");
		}

		if (index < getLowerBound(0) || index > getUpperBound(0)) {
			throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
		}

		return getElement(index);
	}

	/**
	 * Subtracting the lower bound, which is always 0, passes the index through unchanged.
	 */
	public void setValue(final Object value, final int index) {
		if (getRank() != 1) {
			throw new ArgumentException2("Array was not a one-dimensional array.");
		}

		if (index < getLowerBound(0) || index > getUpperBound(0)) {
			throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
		}

		setElement(value, index - getLowerBound(0));
	}

	/**
	 * ArrayShape stores upper bounds directly, so a dimension of 4 elements answers 3 and an empty
	 * dimension answers -1.
	 */
	public int getUpperBound(final int dimension) {
		if (dimension < 0) {
			throw new IndexOutOfRangeException("dimension is less than zero");
		}
		if (dimension >= getRank()) {
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
		}
		return getShape().lengths[dimension];
	}

	/**
	 * Adds 1 to the stored upper bound: 3 becomes 4, and -1 for an empty dimension becomes 0.
	 */
	public int getLength(final int dimension) {
		if (dimension < 0) {
			throw new IndexOutOfRangeException("dimension is less than zero");
		}
		if (dimension >= getRank()) {
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
		}
		return getShape().lengths[dimension] + 1;
	}

	/**
	 * Sorts all of keys with the default comparer, reordering items alongside when items is not
	 * null.
	 */
	public static void sort(final ArrayHelper keys,
			final ArrayHelper items) {

		if (keys == null) {
			throw new ArgumentNullException2("keys");
		}

		sortRange(keys, items, keys.getLowerBound(0),
				keys.getLength(), null);
	}

	/**
	 * Sorts keys in [index, index+length) and moves items in step with them. Both arrays must be
	 * rank 1 with matching lower bounds and must cover the range; a length of 0 or 1 is accepted
	 * and changes nothing.
	 */
	public static void sortRange(final ArrayHelper keys,
			final ArrayHelper items, final int index, final int length,
			Comparator comparator) {
		if (keys == null) {
			throw new ArgumentNullException2("keys");
		}

		if (keys.getRank() != 1 || (items != null && items.getRank() != 1)) {
			throw new RankException("Only single dimension arrays are supported");
		}

		if (items != null && keys.getLowerBound(0) != items.getLowerBound(0)) {
			throw new ArgumentException2("Lower bounds must match");
		}

		if (index < keys.getLowerBound(0) || length < 0) {
			throw new ArgumentOutOfRangeException2(
					(length < 0) ? "length" : "index",
					"Non-negative number required");
		}

		// Example: 6 keys, index 4 and length 3 leave only 2 elements from index to the end, so
		// the call throws.
		if (keys.getLength() - (index - keys.getLowerBound(0)) < length
				|| (items != null && index - items.getLowerBound(0) > items
						.getLength() - length)) {

			throw new ArgumentException2(
					"Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}

		if (length > 1) {
			
			final Object keyArray = unwrap(keys);
			final Object itemArray = (items != null) ? unwrap(items) : null;
			final Object[] keyObjects = (keyArray instanceof Object[]) ? ((Object[]) keyArray) : null;

			Object[] itemObjects = null;
			if (keyObjects != null) {
				itemObjects = (itemArray instanceof Object[]) ? ((Object[]) itemArray) : null;
			}

			if (comparator == null) {
				comparator = com.aspose.tasks.private_.collections2.Comparers.defaultComparer();
			}

			// The Object[] sort runs only when keys is Object[] and items is absent or also
			// Object[]; any other mix uses the slower getValue/setValue version.
			if (keyObjects != null && (items == null || itemObjects != null)) {
				quickSort(keyObjects, itemObjects, comparator, index, index + length - 1);
			} else {
				quickSort(keys, items, comparator, index, index + length - 1);
			}
		}

	}

	/**
	 * Shift binds looser than subtraction here, so this is low + (high-low)/2; for low 2 and high
	 * 7 it gives 4 without risking overflow of low+high.
	 */
	private static int middle(final int low, final int high) {
		return low + (high - low >> 1);
	}

	/**
	 * Swaps keys i and j, and the matching items, when keys[i] sorts after keys[j], leaving
	 * keys[i] <= keys[j]; comparator failures become sorting exceptions.
	 */
	private static void compareSwap(final Object[] keys, final Object[] items, final Comparator comparator, final int i,
			final int j) {

		try {
			if (i != j && comparator.compare(keys[i], keys[j]) > 0) {

				final Object swap = keys[i];
				keys[i] = keys[j];
				keys[j] = swap;
				if (items != null) {
					final Object swapItem = items[i];
					items[i] = items[j];
					items[j] = swapItem;
				}
			}

		} catch (IndexOutOfRangeException ex2) {
			throw new ArgumentOutOfRangeException2("index is outside the range of valid indexes during the sorting operation", ex2);
		} catch (ManagedException ex) {
			throw new InvalidOperationException2("Unexpected exception during the sorting operation", ex);
		}

	}

	/**
	 * Same as the Object[] version, but reads and writes through getValue/setValue, which
	 * bounds-check each access.
	 */
	private static void compareSwap(final ArrayHelper keys, final ArrayHelper items, final Comparator comparator,
			final int i, final int j) {

		try {

			if (i != j && comparator.compare(keys.getValue(i), keys.getValue(j)) > 0) {

				final Object swap = keys.getValue(i);
				keys.setValue(keys.getValue(j), i);
				keys.setValue(swap, j);
				if (items != null) {
					final Object swapItem = items.getValue(i);
					items.setValue(items.getValue(j), i);
					items.setValue(swapItem, j);
				}
			}

		} catch (IndexOutOfRangeException ex2) {
			throw new ArgumentOutOfRangeException2("index is outside the range of valid indexes during the sorting operation", ex2);
		} catch (ManagedException ex) {
			throw new InvalidOperationException2("Unexpected exception during the sorting operation", ex);
		}

	}

	/**
	 * Quicksort with median-of-three pivot selection. After the three compareSwaps, the first,
	 * middle and last keys are in order, so both scanning loops stop inside the range. The smaller
	 * partition is sorted by recursion and the larger one by looping, which keeps the recursion
	 * depth logarithmic.
	 */
	private static void quickSort(final Object[] keys, final Object[] items, final Comparator comparator,
			int lowerBound, int upperBound) {

		int i, j;
		Object pivot;

		do {

			i = lowerBound;
			j = upperBound;

			compareSwap(keys, items, comparator, i, middle(i, j));
			compareSwap(keys, items, comparator, i, j);
			compareSwap(keys, items, comparator, middle(i, j), j);

			// the pivot is taken after the median-of-three swaps
			pivot = keys[middle(i, j)];

			do {

				try {

					while (comparator.compare(keys[i], pivot) < 0) {
						++i;
					}
					while (comparator.compare(pivot, keys[j]) < 0) {
						--j;
					}

				} catch (IndexOutOfRangeException ex) {
					throw new ArgumentOutOfRangeException2("index is outside the range of valid indexes during the sorting operation", ex);
				} catch (ManagedException ex) {
					throw new InvalidOperationException2("Unexpected exception during the sorting operation", ex);
				}

				if (i <= j) {

					if (i < j) {

						final Object swap = keys[i];
						keys[i] = keys[j];
						keys[j] = swap;

						if (items != null) {
							final Object swapItem = items[i];
							items[i] = items[j];
							items[j] = swapItem;
						}
					}

					++i;
					--j;
				}

			} while (i <= j);

			// Example on {5,1,4,2,3}: the median swaps give {3,1,4,2,5} with pivot 4, and the
			// scans swap positions 2 and 3 to give {3,1,2,4,5}, with i=3 and j=2. Since 2 > 1, the
			// right part 3..4 is sorted by recursion and the loop continues on 0..2.
			if (j - lowerBound <= upperBound - i) {
				if (lowerBound < j) {
					quickSort(keys, items, comparator, lowerBound, j);
				}
				lowerBound = i;
			} else {
				if (i < upperBound) {
					quickSort(keys, items, comparator, i, upperBound);
				}
				upperBound = j;
			}

		} while (lowerBound < upperBound);
	}

	/**
	 * Same partitioning as the Object[] version, but every access goes through getValue/setValue,
	 * which bounds-check and box primitive values.
	 */
	private static <T> void quickSort(final ArrayHelper keys, final ArrayHelper items, final Comparator comparator,
			int lowerBound, int upperBound) {

		int i, j;
		Object pivot;

		do {

			i = lowerBound;
			j = upperBound;

			compareSwap(keys, items, comparator, i, middle(i, j));
			compareSwap(keys, items, comparator, i, j);
			compareSwap(keys, items, comparator, middle(i, j), j);

			// the pivot is taken after the median-of-three swaps
			pivot = keys.getValue(middle(i, j));

			do {

				try {

					while (comparator.compare(keys.getValue(i), pivot) < 0) {
						++i;
					}
					while (comparator.compare(pivot, keys.getValue(j)) < 0) {
						--j;
					}

				} catch (IndexOutOfRangeException ex) {
					throw new ArgumentOutOfRangeException2("index is outside the range of valid indexes during the sorting operation", ex);
				} catch (ManagedException ex) {
					throw new InvalidOperationException2("Unexpected exception during the sorting operation", ex);
				}

				if (i <= j) {

					if (i < j) {

						final Object swap = keys.getValue(i);
						keys.setValue(keys.getValue(j), i);
						keys.setValue(swap, j);

						if (items != null) {
							final Object swapItem = items.getValue(i);
							items.setValue(items.getValue(j), i);
							items.setValue(swapItem, j);
						}
					}

					// These guards stop i and j from wrapping around at the int limits when the
					// scan reaches them.
					if (i != Integer.MAX_VALUE) {
						++i;
					}

					if (j != Integer.MIN_VALUE) {
						--j;
					}
				}

			} while (i <= j);

			if (j - lowerBound <= upperBound - i) {
				if (lowerBound < j) {
					quickSort(keys, items, comparator, lowerBound, j);
				}
				lowerBound = i;
			} else {
				if (i < upperBound) {
					quickSort(keys, items, comparator, i, upperBound);
				}
				upperBound = j;
			}

		} while (lowerBound < upperBound);

	}

	/**
	 * Returns the same enumerator as getEnumerator, so the same advancement rules apply.
	 */
	@Override
	public Iterator iterator() {
		return getEnumerator();
	}

	/**
	 * An enumerator that can also overwrite the element at its current position.
	 */
	private static interface CloneableEnumerator extends com.aspose.tasks.private_.collections.IEnumerator, ICloneable,
			java.lang.Cloneable {

		void setCurrent(Object value);
	}

	/**
	 * Enumerates linear positions lowerBound..upperBound. position starts one before the range and
	 * hasNext advances it, so hasNext must be called before each next; next only reads the current
	 * element, so two calls in a row return the same value.
	 */
	private static class VectorEnumerator implements CloneableEnumerator {
		private final ArrayHelper array;

		private int lowerBound;

		private int position;

		private int upperBound;

		/**
		 * Once set, ended stays true, so later hasNext calls keep returning false without moving
		 * position.
		 */
		private boolean ended;

		/**
		 * The copy shares the array but has its own position, so the two advance independently.
		 */
		private VectorEnumerator(final VectorEnumerator other) {
			this.array = other.array;
			this.lowerBound = other.lowerBound;
			this.position = other.position;
			this.upperBound = other.upperBound;
			this.ended = other.ended;
		}

		/**
		 * A length of 0 makes upperBound fall below lowerBound, so reset marks the enumerator
		 * ended at once.
		 */
		public VectorEnumerator(final ArrayHelper array, final int index, final int length) {
			this.array = array;
			this.lowerBound = index;
			this.upperBound = index + length - 1;
			this.reset();
		}

		/**
		 * Throws before the first hasNext and after the range is exhausted.
		 */
		private void ensureActive() {

			if (this.position < this.lowerBound) {
				throw new InvalidOperationException2("Enumeration has not started.");
			}

			if (this.ended) {
				throw new InvalidOperationException2("Enumeration has already ended");
			}

		}

		@Override
		public Object next() {
			this.ensureActive();
			return this.array.getElement(this.position);
		}

		@Override
		public void setCurrent(final Object value) {
			this.ensureActive();
			this.array.setElement(value, this.position);
		}

		private void advance() {

			++this.position;

			this.ended = (this.position > this.upperBound);

		}

		@Override
		public boolean hasNext() {

			if (this.ended) {
				return false;
			}

			this.advance();

			return !this.ended;
		}

		@Override
		public void remove() {
			throw new NotSupportedException("Collection was of a fixed size.");
		}

		/**
		 * Returns to the position before the first element; the range is empty exactly when
		 * lowerBound > upperBound.
		 */
		public void reset() {

			this.position = this.lowerBound - 1;
			this.ended = this.lowerBound > this.upperBound;

		}
		
		@Override
		public Object clone6() {
			return this.cloneSafe();
		}
		
		/**
		 * The clone override below never throws CloneNotSupportedException because it builds
		 * through the copy constructor; the wrapper only satisfies the checked signature.
		 */
		protected Object cloneSafe() {
			
			try {
				return this.clone();
			} catch (CloneNotSupportedException ex) {
				throw new IllegalStateException(ex);
			}
		}
		
		@Override
		protected Object clone() throws CloneNotSupportedException {
			return new VectorEnumerator(this);
		}

	}

	/**
	 * Multi-dimension enumerator that keeps both a linear position and the matching coordinates;
	 * advance steps the coordinates like an odometer, last dimension first.
	 */
	private static class ArrayEnumerator implements com.aspose.tasks.private_.collections.IEnumerator, CloneableEnumerator, ICloneable,
			java.lang.Cloneable {
		private final ArrayHelper array;

		private int upperBound;

		private int position;

		private int lowerBound;

		private boolean ended;

		/**
		 * Current coordinates, one per dimension; next and setCurrent pass them to
		 * getIndexed/setIndexed.
		 */
		private int[] indices;

		private ArrayEnumerator(final ArrayEnumerator other) {
			this.array = other.array;
			this.upperBound = other.upperBound;
			this.position = other.position;
			this.lowerBound = other.lowerBound;
			this.ended = other.ended;
			// The coordinates array is copied so the clone's advance does not move the original.
			this.indices = (int[]) other.indices.clone();
		}

		ArrayEnumerator(final ArrayHelper array, final int index, final int length) {
			this.array = array;
			this.lowerBound = index;
			this.upperBound = index + length - 1;
			this.indices = new int[array.getRank()];
			this.reset();
		}

		private void ensureActive() {
			if (this.position < this.lowerBound) {
				throw new InvalidOperationException2("Enumeration has not started");
			}
			if (this.ended) {
				throw new InvalidOperationException2("Enumeration has already ended");
			}
		}

		@Override
		public Object next() {
			this.ensureActive();
			return this.array.getIndexed(this.indices);
		}

		@Override
		public void setCurrent(final Object value) {
			this.ensureActive();
			this.array.setIndexed(value, this.indices);
		}

		/**
		 * Example on a 2-by-3 array at [0,2]: incrementing gives [0,3], which passes upper bound
		 * 2, so dimension 1 resets to 0 and dimension 0 increments to give [1,0]. Overflow in
		 * dimension 0 ends the enumeration.
		 */
		private void advance() {
			++this.position;
			if (this.position > this.upperBound) {
				this.ended = true;
				return;
			}
			final int rank = this.array.getRank();
			++this.indices[rank - 1];
			for (int i = rank - 1; i >= 0; --i) {
				if (this.indices[i] > this.array.getUpperBound(i)) {
					if (i == 0) {
						this.ended = true;
						this.indices[0] = this.array.getLowerBound(0);
						return;
					}
					for (int j = i; j < rank; ++j) {
						this.indices[j] = this.array.getLowerBound(j);
					}
					++this.indices[i - 1];
				}
			}
		}

		@Override
		public boolean hasNext() {
			if (this.ended) {
				return false;
			}
			this.advance();
			return !this.ended;
		}

		@Override
		public void remove() {
			throw new NotSupportedException("Collection was of a fixed size.");
		}

		/**
		 * Splits lowerBound into row-major coordinates from the last dimension backward, then
		 * subtracts 1 from the last coordinate so the first advance lands on lowerBound. Example
		 * for 2-by-3 with lowerBound 4: 4%3=1, then 1%2=1, giving [1,1], stored as [1,0]. Any
		 * dimension of length 0 marks the enumerator ended.
		 */
		public void reset() {
			this.position = this.lowerBound - 1;
			final int i = this.lowerBound;
			int total = 1;
			int temp = i;
			for (int j = this.array.getRank() - 1; j >= 0; --j) {

				final int len = this.array.getLength(j);

				this.indices[j] = len == 0 ? 0 : temp % len;
				temp = len == 0 ? 0 : temp / len;
				total *= len;

			}
			final int len2 = this.array.getLength(this.indices.length - 1);

			this.indices[this.indices.length - 1] = this.indices[this.indices.length - 1] - 1;
			this.ended = (total * len2 == 0 || this.lowerBound > this.upperBound);
		}

		@Override
		public Object clone6() {
			return this.cloneSafe();
		}

		protected Object cloneSafe() {
			
			try {
				return this.clone();
			} catch (CloneNotSupportedException ex) {
				throw new IllegalStateException(ex);
			}

		}

		@Override
		protected Object clone() throws CloneNotSupportedException {
			return new ArrayEnumerator(this);
		}

	}

	/**
	 * Fixed-size generic list over the wrapper: reads, writes, contains and indexOf pass through,
	 * while every operation that would change the size throws.
	 */
	private static class ArrayListAdapter<T> implements com.aspose.tasks.private_.collections2.IObjectCollection<T> {

		private ArrayListAdapter(final ArrayHelper array) {
			this.array = array;
		}

		@Override
		public int indexOf(final T value) {
			return array.indexOfLinear(value);
		}

		@Override
		public void insert(final int index, final T value) {
			throw new NotSupportedException("Collection is of a fixed size");
		}

		@Override
		public void removeAt(final int index) {
			throw new NotSupportedException("Collection is of a fixed size");
		}

		@Override
		public T getByIndex(final int index) {
			return (T) array.getByIndex(index);
		}

		@Override
		public void setAt(final int index, final T value) {
			array.setAt(index, value);
		}

		@Override
		public int size() {
			return array.getLength();
		}

		@Override
		public void append(final T value) {
			throw new NotSupportedException("Collection is of a fixed size");
		}

		@Override
		public void clear() {
			throw new NotSupportedException("Collection is read-only");
		}

		@Override
		public boolean contains(final T value) {
			return array.contains(value);
		}

		@Override
		public void copyTo(final T[] target, final int index) {
			// Wraps the target as rank 1 and copies this whole array into it from index.
			array.copyTo(ArrayHelper.wrap(target), index);
		}

		@Override
		public boolean add(final T value) {
			throw new NotSupportedException("Collection is of a fixed size");
		}

		@Override
		public com.aspose.tasks.private_.collections2.IEnumerator<T> getIterator() {
			return new ArrayListIterator<T>();
		}

		@Override
		public com.aspose.tasks.private_.collections.IEnumerator getEnumerator() {
			return getIterator();
		}

		@Override
		public Iterator iterator() {
			return getIterator();
		}

		/**
		 * Delegates to an enumerator taken from the array, so it keeps the hasNext-before-next
		 * protocol, and remove throws as the array enumerators do.
		 */
		private class ArrayListIterator<T> implements com.aspose.tasks.private_.collections2.IEnumerator<T> {

			/**
			 * Initialized when the iterator is created, so each getIterator call starts from the
			 * beginning.
			 */
			com.aspose.tasks.private_.collections.IEnumerator enumerator = array.getEnumerator();

			@Override
			public void dispose() {
			}

			@Override
			public T next() {
				return (T) enumerator.next();
			}

			@Override
			public void remove() {
				enumerator.remove();
			}

			@Override
			public boolean hasNext() {
				return enumerator.hasNext();
			}
		}

		private ArrayHelper array;
	}

	/**
	 * Measures the array once: rank, innermost element type, upper bound per dimension and total
	 * element count. Dimensions are read from the first element at each level, so the array is
	 * assumed rectangular.
	 */
	private static final class ArrayShape {

		private final int rank;
		private final Class<?> elementType;
		// upper bound of each dimension, -1 when the dimension is empty
		private final int[] lengths;
		private final boolean allowNull;
		private final long totalLength;

		private ArrayShape(final Object array, final int rank, final boolean allowNull) {

			// Counts array nesting levels of the runtime class. With allowNull the walk stops at
			// the requested rank: int[][] with rank 1 stops after one level with element type
			// int[].
			int actualRank = 0;

			Class elementClass = null;
			Class componentType = array.getClass().getComponentType();
			while (componentType != null) {
				elementClass = componentType;
				++actualRank;
				componentType = elementClass.getComponentType();
				if (allowNull && actualRank == rank) {
					break;
				}
			}

			// No component type means the object is not an array at all.
			if (actualRank == 0) {
				throw new ArgumentException2("Array required");
			}

			// Asking for more dimensions than the class has is rejected; fewer is accepted.
			if (rank > actualRank) {
				throw new ArgumentException2("Required arrays dimension doesn't match to actual", "rank");
			}

			this.rank = rank;
			this.elementType = elementClass;
			this.lengths = new int[this.rank];

			// Every upper bound starts at -1, so dimensions never reached because an earlier one
			// is empty report length 0.
			for (int i = 0; i < rank; ++i) {
				this.lengths[i] = -1;
			}

			this.allowNull = allowNull;

			Object current = array;

			int dimension = 0;
			int length = 1;

			final com.aspose.tasks.private_.parse.FillFormat arrayMetadata = com.aspose.tasks.private_.parse.FillFormat
					.objectAccessor();
			final com.aspose.tasks.private_.parse.FillFormat elementMetadata = com.aspose.tasks.private_.parse.FillFormat
					.forType(this.elementType);

			// At each level, reads the current array's length, multiplies it into the total and
			// records length-1 as the upper bound, then descends through element 0. For a 2-by-3
			// array: level 0 gives 2 (bound 1), level 1 gives 6 in total (bound 2).
			do {

				// A null sub-array is only tolerated when allowNull is set.
				if (current == null && !allowNull) {
					throw new ArgumentException2("Jagged array not expected", "array");
				}

				final boolean nested = dimension < rank - 1;

				final int elementCount = nested ? arrayMetadata.length(current) : elementMetadata.length(current);

				length *= elementCount;

				// Once the product is zero, the remaining upper bounds stay at -1 and the total is
				// 0.
				if (length == 0) {
					break;
				}

				this.lengths[dimension] = elementCount - 1;

				if (nested) {
					current = readElement(arrayMetadata, current, 0);
					++dimension;
				} else {
					break;
				}

			} while (true);

			this.totalLength = length;
		}

	}

	/**
	 * Holds the array, its shape and its accessor, all fixed at construction and shared by every
	 * operation on the wrapper.
	 */
	private static abstract class ArrayImpl extends ArrayHelper {

		private final Object array;

		private final ArrayShape shape;

		private final com.aspose.tasks.private_.parse.FillFormat accessor;

		ArrayImpl(final Object array, final ArrayShape shape) {
			this.array = array;
			this.shape = shape;
			this.accessor = com.aspose.tasks.private_.parse.FillFormat.forType(this.shape.elementType);
		}

		/**
		 * Measuring the shape in the constructor makes an invalid array fail at wrap time rather
		 * than on first use.
		 */
		ArrayImpl(final Object array, final int rank, final boolean allowNull) {
			this(array,
					new ArrayShape(array, rank, allowNull));
		}

		@Override
		protected Object getArray() {
			return this.array;
		}

		@Override
		protected ArrayShape getShape() {
			return this.shape;
		}

		@Override
		protected com.aspose.tasks.private_.parse.FillFormat getAccessor() {
			return this.accessor;
		}

		/**
		 * Returns the base enumerator so iteration follows createEnumerator's linear order.
		 */
		@Override
		public Iterator iterator() {
			return super.getEnumerator();
		}

	}

	/**
	 * Rank 1 wrapper: a linear index is the raw array index, and the first entry of indices is
	 * used directly without walking nested levels.
	 */
	private static final class SingleDimArray extends ArrayImpl {

		private SingleDimArray(final Object array, final boolean allowNull) {
			super(array, 1, allowNull);
		}

		@Override
		protected CloneableEnumerator createEnumerator(final int lowerBound, final int length) {
			return new VectorEnumerator(this, lowerBound, length);
		}

		@Override
		protected Object getElement(final int index) {
			return this.getIndexed(index);
		}

		@Override
		protected Object getIndexed(final int... indices) {
			final int index = indices[0];
			return readElement(this.getAccessor(), this.getArray(), index);
		}

		@Override
		protected void setElement(final Object value, final int index) {
			this.setIndexed(value, index);
		}

		/**
		 * Applies the same null-to-default and assignability rules as the base setIndexed, but
		 * writes straight into the raw array at indices[0].
		 */
		@Override
		protected void setIndexed(final Object value, final int... indices) {

			final int index = indices[0];
			final Class elementType = this.getShape().elementType;
			Object value2 = value;

			if (value2 == null && elementType.isPrimitive()) {
				value2 = ArrayConverter.defaultValue(elementType);
			}

			if (value2 != null && !TypeHelper.isAssignable(value2.getClass(), elementType)) {
				if (elementType.isPrimitive() || TypeHelper.widenerOf(elementType) != null) {
					throw new ArgumentException2(
							"Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
				}
			}

			try {
				writeElement(this.getAccessor(), this.getArray(), index, value2);
			} catch (ArgumentOutOfRangeException2 ex2) {
				throw ex2;
			} catch (Exception ex) {
				throw new InvalidCastException2("Cannot save value in this array");
			}
		}
	}

	/**
	 * Wrapper for rank 2 and up: linear indexes are converted to row-major coordinates and
	 * resolved by walking the nested arrays.
	 */
	private static final class MultiDimArray extends ArrayImpl {

		private MultiDimArray(final Object array, final int rank, final boolean allowNull) {
			super(array, rank, allowNull);
		}

		@Override
		protected CloneableEnumerator createEnumerator(final int lowerBound, final int length) {
			return new ArrayEnumerator(this, lowerBound, length);
		}

		@Override
		protected Object getElement(final int index) {
			return this.getIndexed(this.indicesOf(index));
		}

		/**
		 * Peels coordinates off from the last dimension using its length. Example for 2-by-3 and
		 * linear index 4: 4%3=1 then 4/3=1, then 1%2=1, giving [1,1].
		 */
		private int[] indicesOf(int linearIndex) {
			final ArrayShape shape = this.getShape();
			
			final int[] result = new int[shape.rank];
			for (int i = shape.rank - 1; i >= 0; --i) {
				
				final int length = this.getLength(i);
				
				result[i] = linearIndex % length;
				linearIndex /= length;
			}
			
			return result;
		}

		/**
		 * The number of indexes must equal the rank; the last level is read with the element
		 * accessor, all earlier levels with the object accessor.
		 */
		@Override
		protected Object getIndexed(final int... indices) {

			if (this.getShape().rank != indices.length) {
				throw new ArgumentException2("Indices length does not match the array rank.");
			}
			
			Object current = this.getArray();
			for (int i = 0; i < indices.length; ++i) {

				final com.aspose.tasks.private_.parse.FillFormat accessor = (i == indices.length - 1)
						? this.getAccessor() : com.aspose.tasks.private_.parse.FillFormat.objectAccessor();

				final int index = indices[i];

				current = readElement(accessor, current, index);
			}

			return current;
		}

		/**
		 * Converts the linear index to coordinates, then uses the base setIndexed, which walks the
		 * nested levels and applies its value checks.
		 */
		@Override
		protected void setElement(final Object value, final int index) {
			this.setIndexed(value, this.indicesOf(index));
		}
	}

}
