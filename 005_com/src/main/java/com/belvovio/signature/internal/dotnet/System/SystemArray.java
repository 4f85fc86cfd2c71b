/*
 * Wraps plain Java arrays, whether single, multi-dimensional or jagged, as a fixed-size collection
 * that offers indexed access, copying, searching, reversing, sorting, resizing and enumeration.
 * The factory create picks SingleDimArray or MultiDimArray, and each ArrayBase builds an ArrayInfo
 * once to record the rank, the innermost element type and the length of each dimension. Element
 * reads and writes go through an ArrayAccessor that is chosen from that element type. Low-level
 * Java exceptions are turned into the argument, cast and range exceptions used across the library.
 * The enumerators work in a move-then-read style: hasNext advances the cursor and next only
 * returns the current element.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.core.adapter.shim.collections.Generic.ComparerFactory;
import com.belvovio.signature.internal.core.adapter.shim.collections.Generic.EqualityComparer;
import com.belvovio.signature.internal.core.adapter.shim.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.core.adapter.shim.collections.Generic.IGenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerable;
import com.belvovio.signature.internal.core.adapter.shim.collections.IEnumerator;
import com.belvovio.signature.internal.core.adapter.shim.collections.IList;
import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectComparer;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.ArrayTypeMismatchException;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.InvalidCastException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.animation.exceptions.RankException;
import com.belvovio.signature.internal.animation.exceptions.TypeLoadException;
import com.belvovio.signature.internal.core.adapter.shim.interop.arrays.ArrayAccessor;
import com.belvovio.signature.internal.system.util.TypeMatcher;
import com.belvovio.signature.internal.core.adapter.shim.interop.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.adapter.shim.interop.types.TypeHelper;

import java.lang.reflect.Array;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Base of every wrapper; its constructor is private, so only the nested ArrayBase subclasses can
 * extend it, and every instance comes from create.
 */
public abstract class SystemArray implements ICollection, IEnumerable, IList, DeepCloneable {
  private SystemArray() {
  }

  /**
   * Returns the wrapped Java array object itself; unwrap, getSyncRoot, hashCode and equals all
   * expose or compare this object.
   */
  protected abstract Object getArray();

  /**
   * Returns the rank, element type and per-dimension lengths that were computed once when the
   * wrapper was built.
   */
  protected abstract ArrayInfo getInfo();

  /**
   * Returns the accessor that reads and writes the innermost elements; outer levels of nested
   * arrays always use the object accessor.
   */
  protected abstract ArrayAccessor getAccessor();

  /**
   * Builds an enumerator over `count` elements starting at flat row-major position `offset`, which
   * clearRange, initializeElements and getEnumerator use.
   */
  protected abstract Enumerator createEnumerator(int offset, int count);

  /**
   * Treats the array as rank 1 and not jagged, so for int[][] ArrayInfo walks down to int as the
   * element type.
   */
  public static SystemArray wrap(Object array) {
    return create(array, 1, false);
  }

  public static SystemArray wrapRanked(Object array, int rank) {
    return create(array, rank, false);
  }

  /**
   * With jagged true, ArrayInfo stops at `rank` levels, so an int[][] wrapped with rank 1 keeps
   * int[] as its element type.
   */
  public static SystemArray wrapWithRank(Object array, int rank, boolean jagged) {
    return create(array, rank, jagged);
  }

  /**
   * Returns null rather than throwing on a null array, so wrap, wrapRanked and wrapWithRank all
   * pass null through to their callers.
   */
  private static ArrayBase create(Object array, int rank, boolean jagged) {
    if (array == null) {
      return null;
    }
    if (rank < 1) {
      throw new ArgumentException2("Incorrect dimension of array", "rank");
    }
    // Rank 1 gets the flat single-index implementation; any higher rank walks nested Java arrays
    // one level per dimension.
    switch (rank) {
      case 1:
        return new SingleDimArray(array, jagged);
      default:
        return new MultiDimArray(array, rank, jagged);
    }
  }

  /**
   * Unlike wrap, this rejects null, because later calls such as System.arraycopy or reference
   * comparison need the real array object.
   */
  public static Object unwrap(SystemArray array) {
    if (array == null) {
      throw new ArgumentNullException2("array is null");
    }
    return array.getArray();
  }

  /**
   * Returns null for a null input array, because wrap returns null in that case.
   */
  public static <T> IGenericList<T> asGenericList(T[] items) {
    SystemArray array = wrap(items);
    if (array == null) {
      return null;
    }
    return toGenericList(array);
  }

  /**
   * The returned list shares the wrapped array, so writes through set_Item are visible in the
   * original array and its size cannot change.
   */
  public static <T> IGenericList<T> toGenericList(SystemArray array) {
    return new ArrayWrapper<T>(array);
  }

  /**
   * A null value returns -1 without searching, and a value that is not Comparable is rejected
   * before any comparison runs.
   */
  public static int binarySearch(SystemArray array, Object value) {
    if (array == null) {
      throw new ArgumentNullException2("array");
    }
    if (value == null) {
      return -1;
    }
    if (array.getRank() > 1) {
      throw new RankException("Only single dimension arrays are supported.");
    }
    if (array.getLength() == 0) {
      return -1;
    }
    if (!(value instanceof Comparable<?>)) {
      throw new InvalidOperationException2("Failed to compare two elements in the array.");
    }
    // Searches the whole first dimension with the default comparer, because null is passed through
    // to binarySearchRange.
    return binarySearchRange(array, array.getLowerBound(0), array.getDimensionLength(0), value, null);
  }

  /**
   * Validates the range before searching; a null value is allowed only when a comparer is given or
   * the value is null, because the Comparable check applies just to non-null values.
   */
  public static int binarySearch(SystemArray array, int index, int length, Object value, Comparator comparer) {
    if (array == null) {
      throw new ArgumentNullException2("array");
    } else if (array.getRank() > 1) {
      throw new RankException("Only single dimension arrays are supported.");
    } else if (index < array.getLowerBound(0)) {
      throw new ArgumentOutOfRangeException2("index", "index is less than the lower bound of array.");
    } else if (length < 0) {
      throw new ArgumentOutOfRangeException2("length", "Non-negative number required.");
    } else if (index > array.getLowerBound(0) + array.getDimensionLength(0) - length) {
      throw new ArgumentException2("index and length do not specify a valid range in array.");
    } else if (array.getLength() == 0) {
      return -1;
    } else if (comparer == null && value != null && !(value instanceof Comparable<?>)) {
      throw new ArgumentException2("comparer is null and value does not support IComparable.");
    }
    return binarySearchRange(array, index, length, value, comparer);
  }

  /**
   * Classic binary search over the inclusive range [index, index+length-1]; a non-negative result
   * is the hit index and a negative one is the complement of the insertion point.
   */
  static int binarySearchRange(SystemArray array, int index, int length, Object value, Comparator comparer) {
    int result = -1;
    if (comparer == null) {
      // Falls back to the shared ObjectComparer.currentComparer when no comparer is supplied.
      comparer = ObjectComparer.currentComparer;
    }
    int low = index;
    int high = index + length - 1;
    while (low <= high) {
      // Written as low + (high - low) / 2 so the midpoint never overflows, even when low and high
      // are both large.
      int mid = low + (high - low) / 2;
      Object midVal = array.getElementAt(mid);
      try {
        result = comparer.compare(midVal, value);
      } catch (Exception e) {
        throw new ArgumentException2("value is not of the same type", e);
      }
      if (result == 0) {
        return mid;
      }
      if (result > 0) {
        high = mid - 1;
      } else {
        low = mid + 1;
      }
    }
    // Returns the complement of the insertion point; searching 4 in [1,3,5] ends with low 2 and
    // returns ~2 = -3, and the caller recovers 2 with ~result.
    return ~low;
  }

  /**
   * Resets `length` elements starting at `index` to the element type's default value; index is
   * given against the lower bound and is converted to a zero-based offset first.
   */
  public static void clearRange(SystemArray array, int index, int length) {
    if (array == null) {
      throw new ArgumentNullException2("array");
    } else if (length < 0) {
      throw new IndexOutOfRangeException("Non-negative number required.");
    }

    int lowerBound = array.getLowerBound(0);
    if (index < lowerBound) {
      throw new IndexOutOfRangeException("index < lower bound");
    }

    // After this subtraction index is zero-based, so the check below means index + length must not
    // exceed the total length.
    index -= lowerBound;
    if (index > array.getLength() - length) {
      throw new IndexOutOfRangeException("index + length > size");
    }

    // Writes go through the enumerator so the same code works for both ranks; each hasNext moves
    // to the next slot before setCurrent writes it.
    Enumerator enumerator = array.createEnumerator(index, length);

    Class elementType = array.getInfo().elementType;
    while (enumerator.hasNext()) {
      enumerator.setCurrent(TypeHelper.defaultValue(elementType));
    }
  }

  @Override
  public Object deepClone() {
    // Only rank 1 can be cloned, because it allocates a flat array of totalLength and copies into
    // it through copyTo.
    if (getRank() > 1) {
      throw new NotImplementedException();
    }
    ArrayInfo info = this.getInfo();
    // Allocates a fresh array of the same element type and length, which newArray also fills with
    // default values before the copy overwrites them.
    SystemArray clone = SystemArray.newArray(TypeHelper.toClrType(info.elementType), (int) info.totalLength);
    this.copyTo(clone, 0);
    return clone;
  }

  /**
   * Copies `length` elements from the start of the source to the start of the destination,
   * starting at each array's lower bound.
   */
  public static void copy(SystemArray sourceArray, SystemArray destinationArray, int length) {
    if (sourceArray == null) {
      throw new ArgumentNullException2("sourceArray");
    } else if (destinationArray == null) {
      throw new ArgumentNullException2("destinationArray");
    }

    copy(sourceArray, sourceArray.getLowerBound(0), destinationArray, destinationArray.getLowerBound(0), length);
  }

  /**
   * Validates every argument before any element is written, so a failing call leaves the
   * destination untouched unless a per-element write fails partway.
   */
  public static void copy(SystemArray sourceArray, int sourceIndex, SystemArray destinationArray, int destinationIndex, int length) {
    if (sourceArray == null) {
      throw new ArgumentNullException2("sourceArray");
    } else if (destinationArray == null) {
      throw new ArgumentNullException2("destinationArray");
    } else if (length < 0) {
      throw new ArgumentOutOfRangeException2("length", "Non-negative number required.");
    } else if (sourceIndex < 0) {
      throw new ArgumentOutOfRangeException2("sourceIndex", "Non-negative number required.");
    } else if (destinationIndex < 0) {
      throw new ArgumentOutOfRangeException2("destinationIndex", "Non-negative number required.");
    } else if (sourceIndex > sourceArray.getLength() - length) {
      throw new ArgumentException2("length");
    } else if (destinationIndex > destinationArray.getLength() - length) {
      String s = StringUtils.concatAll("Destination array was not long enough. Check ", "destIndex and length, and the array's lower bounds");
      throw new ArgumentException2(s, StringUtils.Empty);
    } else if (sourceArray.getRank() != destinationArray.getRank()) {
      throw new RankException("Arrays must be of same size.");
    }

    Class sourceElementType = sourceArray.getInfo().elementType;
    Class destinationElementType = destinationArray.getInfo().elementType;

    // Elements whose type derives from ArrayEnumeratorBase are copied by cloning each one, so the
    // destination does not share those objects with the source.
    boolean cloneable = ArrayEnumeratorBase.class.isAssignableFrom(sourceElementType);

    // The System.arraycopy fast path is tried only for rank 1 without cloning; if the element
    // types are not assignable it returns false and the element-by-element path below runs.
    if (!cloneable && sourceArray.getRank() == 1) {
      if (fastCopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length)) {
        return;
      }
    }

    // When source and destination are the same array and the ranges overlap, elements go through a
    // temporary array first, so elements read late are not already overwritten by earlier writes.
    if (ObjectHelper.referenceEquals(SystemArray.unwrap(sourceArray), SystemArray.unwrap(destinationArray)) && overlaps(sourceIndex, destinationIndex, length)) {
      SystemArray temp = SystemArray.newArray(TypeHelper.toClrType(sourceElementType), length);
      copyElements(sourceArray, sourceIndex, temp, 0, length, cloneable);
      copyElements(temp, 0, destinationArray, destinationIndex, length, false);
    } else {
      copyElements(sourceArray, sourceIndex, destinationArray, destinationIndex, length, cloneable);
    }
  }

  /**
   * True when the two half-open ranges intersect; source 0, destination 2 and length 4 overlap
   * because 0 < 2 and 0 + 4 > 2.
   */
  private static boolean overlaps(int sourceIndex, int destinationIndex, int length) {
    return (sourceIndex < destinationIndex && sourceIndex + length > destinationIndex) ||
        (destinationIndex < sourceIndex && destinationIndex + length > sourceIndex);
  }

  /**
   * Copies one element at a time through getElementAt and setElementAt, so conversion and type
   * checks in setElementByIndices apply to each element.
   */
  private static void copyElements(SystemArray sourceArray, int sourceIndex, SystemArray destinationArray, int destinationIndex, int length, boolean cloneable) {
    try {
      if (!cloneable) {
        for (int i = 0; i < length; i++) {
          destinationArray.setElementAt(sourceArray.getElementAt(sourceIndex + i), destinationIndex + i);
        }
      } else {
        for (int i = 0; i < length; i++) {
          Object element = sourceArray.getElementAt(sourceIndex + i);
          // Null elements stay null; any other element is replaced by its Clone result, so the
          // destination holds independent copies.
          destinationArray.setElementAt(element == null ? null : ((ArrayEnumeratorBase) element).Clone(), destinationIndex + i);
        }
      }
    } catch (Exception e) {
      // Any failure during the copy is reported as a type problem; a source typed as Object gives
      // a bare cast error, and other types give a message naming both element types.
      Class sourceElementType = sourceArray.getInfo().elementType;
      Class destinationElementType = destinationArray.getInfo().elementType;
      if (sourceElementType.equals(Object.class)) {
        throw new InvalidCastException2();
      }

      ClrType sourceClrType = TypeHelper.toClrType(sourceElementType);
      ClrType destinationClrType = TypeHelper.toClrType(destinationElementType);
      throw new ArrayTypeMismatchException(StringUtils.format("sourceArray and destinationArray are of incompatible types (Types: source={0};  target={1})", sourceClrType.getFullName(), destinationClrType.getFullName()));
    }
  }

  /**
   * The long overload only checks that length fits in an int and then delegates to the int
   * version.
   */
  public static void copy(SystemArray sourceArray, SystemArray destinationArray, long length) {
    if (length < 0 || length > Integer.MAX_VALUE) {
      throw new ArgumentOutOfRangeException2("length", "Value must be >= 0 and <= Int32.MaxValue.");
    }

    copy(sourceArray, destinationArray, (int) length);
  }

  /**
   * Uses System.arraycopy only when TypeMatcher says the source element type can be assigned to
   * the destination element type; it returns whether the copy happened.
   */
  private static boolean fastCopy(SystemArray src, int srcOffset, SystemArray dst, int dstOffset, int length) {
    if (TypeMatcher.isTypeAssignable(src.getInfo().elementType, dst.getInfo().elementType)) {
      System.arraycopy(SystemArray.unwrap(src), srcOffset, SystemArray.unwrap(dst), dstOffset, length);
      return true;
    }
    return false;
  }

  /**
   * Copies every element of this rank-1 array into `array` starting at `index`, after checking
   * that the destination has room from that index to its end.
   */
  @Override
  public void copyTo(SystemArray array, int index) {
    if (array == null) {
      throw new ArgumentNullException2("array");
    } else if (getRank() > 1) {
      throw new RankException("Only single dimension arrays are supported.");
    } else if (index + getDimensionLength(0) > array.getLowerBound(0) + array.getDimensionLength(0)) {
      throw new ArgumentException2(StringUtils.concatAll("Destination array was not long ", "enough. Check destIndex and length, and the array's ", "lower bounds."));
    } else if (array.getRank() > 1) {
      throw new RankException("Only single dimension arrays are supported.");
    } else if (index < 0) {
      throw new ArgumentOutOfRangeException2("index", "Non-negative number required.");
    }
    // Copies the whole first dimension, so the source range always runs from its lower bound
    // through its last element.
    copy(this, getLowerBound(0), array, index, getDimensionLength(0));
  }

  /**
   * Searches the whole array, starting at index 0 and covering getLength elements.
   */
  public static int indexOf(SystemArray array, Object value) {
    if (array == null) {
      throw new ArgumentNullException2("array");
    }
    return SystemArray.indexOf(array, value, 0, array.getLength());
  }

  /**
   * Linear search using ObjectHelper.objectEquals; returns the first matching index or lowerBound
   * - 1 when there is no match.
   */
  public static int indexOf(SystemArray array, Object value, int startIndex, int count) {
    if (array == null) {
      throw new ArgumentNullException2("array");
    } else if (array.getRank() > 1) {
      throw new RankException("Only single dimension arrays are supported.");
    } else if ((count < 0) || (startIndex < array.getLowerBound(0)) || (startIndex - 1 > array.getUpperBound(0) - count)) {
      throw new ArgumentOutOfRangeException2((count < 0) ? "count" : "startIndex", (count < 0) ? "Count must be positive and count must refer to a location within the string/array/collection." : "Index was out of range. Must be non-negative and less than the size of the collection.");
    }
    int endIndex = startIndex + count;
    for (int i = startIndex; i < endIndex; i++) {
      if (ObjectHelper.objectEquals(array.getElementAt(i), value)) {
        return i;
      }
    }
    // Lower bounds are always 0 here, so a miss returns -1.
    return array.getLowerBound(0) - 1;
  }

  /**
   * Typed overload that works on the raw T[]; the wrap calls only supply the length and bounds for
   * the range check.
   */
  public static <T> int indexOf(T[] array, T value) {
    if (array == null) {
      throw new ArgumentNullException2("array");
    }
    return SystemArray.indexOf(array, value, 0, SystemArray.wrap(array).getLength());
  }

  public static <T> int indexOf(T[] array, T value, int startIndex, int count) {
    if (array == null) {
      throw new ArgumentNullException2("array");
    } else if ((count < 0) || (startIndex < SystemArray.wrap(array).getLowerBound(0)) || (startIndex - 1 > SystemArray.wrap(array).getUpperBound(0) - count)) {
      throw new ArgumentOutOfRangeException2((count < 0) ? "count" : "startIndex", (count < 0) ? "Count must be positive and count must refer to a location within the string/array/collection." : "Index was out of range. Must be non-negative and less than the size of the collection.");
    }
    int endIndex = startIndex + count;
    // Compares with the default generic equality comparer instead of ObjectHelper.objectEquals,
    // which the SystemArray overload uses.
    EqualityComparer comparer = new EqualityComparer.Default<T>();
    for (int i = startIndex; i < endIndex; i++) {
      if (comparer.equalsT(array[i], value)) {
        return i;
      }
    }
    // Unlike the SystemArray overload, a miss here returns a literal -1.
    return -1;
  }

  /**
   * Chooses a swap strategy once per array: direct reference swapping for Object[] and
   * accessor-based getElementAt/setElementAt for primitive arrays.
   */
  static Swapper createSwapper(final SystemArray array) {
    return (SystemArray.unwrap(array) instanceof Object[]) ?
        new Swapper() {
          @Override
          public void swap(int a, int b) {
            array.swapElements(a, b);
          }
        }
        :
        new Swapper() {
          @Override
          public void swap(int a, int b) {
            array.swapGeneric(a, b);
          }
        };
  }

  /**
   * Swaps two slots directly in the underlying Object[]; it is only reached through the Swapper
   * that createSwapper builds for Object[] arrays.
   */
  private void swapElements(int a, int b) {
    Object obj = SystemArray.unwrap(this);
    Object[] array = ((obj instanceof Object[])) ? (Object[]) obj : null;
    Object tmp = array[a];
    array[a] = array[b];
    array[b] = tmp;
  }

  /**
   * Swaps through the wrapper's accessors, so primitive arrays are boxed on read and unboxed on
   * write.
   */
  private void swapGeneric(int a, int b) {
    Object tmp = getElementAt(a);
    setElementAt(getValue(b), a);
    setElementAt(tmp, b);
  }

  /**
   * Reverses the whole first dimension by delegating to reverseRange.
   */
  public static void reverse(SystemArray array) {
    if (array == null) {
      throw new ArgumentNullException2("array");
    }

    SystemArray.reverseRange(array, array.getLowerBound(0), array.getDimensionLength(0));
  }

  /**
   * Reverses the elements in [index, index+length-1] in place by swapping pairs from both ends
   * toward the middle.
   */
  public static void reverseRange(SystemArray array, int index, int length) {
    if (array == null) {
      throw new ArgumentNullException2("array");
    } else if (array.getRank() > 1) {
      throw new RankException("Only single dimension arrays are supported.");
    } else if (index < array.getLowerBound(0) || length < 0) {
      throw new ArgumentOutOfRangeException2((index < 0) ? "index" : "length", "Non-negative number required.");
    } else if (index > array.getUpperBound(0) + 1 - length) {
      throw new ArgumentException2("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
    }

    // destIndex is the inclusive end of the range; for index 2 and length 4 it is 5, so pairs
    // (2,5) and (3,4) are swapped.
    int destIndex = index + length - 1;
    Object obj = SystemArray.unwrap(array);
    Object[] destArray = ((obj instanceof Object[])) ? (Object[]) obj : null;
    // For Object[] the references are swapped inline without a Swapper; other arrays fall through
    // to the generic swapper.
    if (destArray != null) {
      while (index < destIndex) {
        Object tmp = destArray[index];
        destArray[index] = destArray[destIndex];
        destArray[destIndex] = tmp;
        index++;
        destIndex--;
      }
      return;
    }

    // Only non-Object[] arrays reach this point, so createSwapper returns the swapGeneric strategy
    // here.
    SystemArray.Swapper swapper = SystemArray.createSwapper(array);
    while (index < destIndex) {
      swapper.swap(index, destIndex);
      index++;
      destIndex--;
    }
  }

  /**
   * Fills a newly created array with the element type's default value, because Java leaves
   * reference slots null.
   */
  private void initializeElements() {
    Class elementType = getInfo().elementType;
    // Primitive arrays already start zero-filled in Java, so they need no work.
    if (elementType.isPrimitive()) {
      return;
    }
    Enumerator enumerator = createEnumerator(0, getLength());
    final Object defaultValue = TypeHelper.defaultValue(elementType);
    // A null default, as with ordinary reference types, leaves the slots null and nothing is
    // written.
    if (defaultValue != null) {
      // When TypeMatcher maps the element type to a primitive, the single default object is stored
      // in every slot.
      if (TypeMatcher.toPrimitive(elementType) != null) {
        while (enumerator.hasNext()) {
          enumerator.setCurrent(defaultValue);
        }
      } else {
        // Otherwise the first slot takes the default already created and each later slot gets its
        // own object from a separate defaultValue call, so slots do not share one reference.
        if (enumerator.hasNext()) {
          enumerator.setCurrent(defaultValue);
        }
        while (enumerator.hasNext()) {
          enumerator.setCurrent(TypeHelper.defaultValue(elementType));
        }
      }
    }
  }

  /**
   * Index-based list access; the range check uses the total length and runs before the rank check.
   */
  @Override
  public Object get_Item(int index) {
    if ((index >= this.getLength()) || (index < 0)) {
      throw new ArgumentOutOfRangeException2("index");
    }

    if (this.getRank() > 1) {
      throw new ArgumentException2("Only single dimension arrays are supported.");
    }
    return getElementAt(index);
  }

  /**
   * List-style write that applies the same checks as get_Item before setElementAt converts and
   * stores the value.
   */
  public void set_Item(int param, Object obj) {
    if ((param >= this.getLength()) || (param < 0)) {
      throw new ArgumentOutOfRangeException2("index");
    }

    if (this.getRank() > 1) {
      throw new ArgumentException2("Only single dimension arrays are supported.");
    }
    setElementAt(obj, param);
  }

  /**
   * Arrays have a fixed size, so adding or removing through the list interfaces always throws.
   */
  @Override
  public int addItem(Object arg) {
    throw new NotSupportedException("Collection was of a fixed size.");
  }

  @Override
  public void removeItem(Object arg) {
    throw new NotSupportedException("Collection was of a fixed size.");
  }

  /**
   * Linear scan with ObjectHelper.objectEquals; it is limited to rank 1 and returns false for an
   * empty array.
   */
  @Override
  public boolean contains(Object obj) {
    if (getRank() > 1) {
      throw new RankException("Only single dimension arrays are supported.");
    }

    int length = getLength();
    for (int i = 0; i < length; i++) {
      if (ObjectHelper.objectEquals(this.getElementAt(i), obj)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int size() {
    return getLength();
  }

  /**
   * The underlying Java array object serves as the synchronization root.
   */
  @Override
  public Object getSyncRoot() {
    return getArray();
  }

  /**
   * Each call returns a new enumerator over all elements, positioned before the first one.
   */
  @Override
  public IEnumerator getEnumerator() {
    return this.createEnumerator(0, getLength());
  }

  /**
   * Reads array.length before the null check in the four-argument overload, so this overload needs
   * a non-null array.
   */
  public static <T> int findIndex(T[] array, Predicate<T> match) {
    return SystemArray.findIndex(array, 0, array.length, match);
  }

  /**
   * Returns the index of the first element in [startIndex, startIndex+count) for which match
   * returns true, or -1 when none does.
   */
  public static <T> int findIndex(T[] array, int startIndex, int count, Predicate<T> match) {
    if (array == null) {
      throw new ArgumentNullException2("array");
    } else if (startIndex < 0 || startIndex > array.length) {
      throw new ArgumentOutOfRangeException2("startIndex");
    }

    // Written as startIndex > length - count to avoid overflow; length 4, startIndex 2 and count 3
    // gives 2 > 1 and throws.
    if (count < 0 || (startIndex > (array.length - count))) {
      throw new ArgumentOutOfRangeException2("count", "index and count exceed length of list");
    }

    if (match == null) {
      throw new ArgumentNullException2("match");
    }

    int endIndex = startIndex + count;
    for (int i = startIndex; i < endIndex; i++) {
      if (match.invoke(array[i])) {
        return i;
      }
    }

    return -1;
  }

  /**
   * Turns Java array exceptions into library exceptions: a bad index becomes an out-of-range
   * argument error and a wrong element type becomes a cast error.
   */
  private static void setElement(ArrayAccessor accessor, Object array, int index, Object val) {
    try {
      accessor.setValue(array, index, val);
    } catch (ArrayIndexOutOfBoundsException error) {
      throw new ArgumentOutOfRangeException2("index is outside the range of valid indexes for the current Array", error);
    } catch (ArrayStoreException error) {
      throw new InvalidCastException2(error.getMessage());
    }
  }

  /**
   * Reads one element, turning a Java index error into the library's IndexOutOfRangeException.
   */
  private static Object getElement(ArrayAccessor accessor, Object array, int index) {
    try {
      return accessor.getValue(array, index);
    } catch (ArrayIndexOutOfBoundsException error) {
      throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array", error);
    }
  }

  /**
   * Default read used by subclasses that do not override it; both concrete classes in this file
   * override it.
   */
  protected Object getElementAt(int index) {
    return SystemArray.getElement(getAccessor(), getArray(), index);
  }

  /**
   * The base version always throws, so every writable wrapper must override it; both
   * SingleDimArray and MultiDimArray do.
   */
  protected void setElementAt(Object value, int index) {
    throw new InvalidOperationException2("Array was not a one-dimensional array.");
  }

  //Returns the value from Multidimensional array.
  protected Object getElementByIndices(int... indices) {
    Object o = getArray();
    // All indices except the last choose a nested sub-array, which is read with the object
    // accessor.
    int lastIndex = indices.length - 1;
    for (int i = 0; i < lastIndex; i++) {
      o = SystemArray.getElement(ArrayAccessor.getObjectAccessor(), o, indices[i]);
    }
    // Only the last index reads an actual element, so the element-type accessor is used here.
    return SystemArray.getElement(getAccessor(), o, indices[lastIndex]);
  }

  //Sets the value to Multidimensional array.
  protected void setElementByIndices(Object val, int... indices) {
    // MultiDimArray inherits this method, and SingleDimArray overrides it with the same value
    // checks but no nested walk.
    Class elementType = getInfo().elementType;

    // A null written into a primitive array becomes the type's default, such as 0, instead of
    // failing.
    if (val == null && elementType.isPrimitive()) {
      val = TypeHelper.defaultValue(elementType);
    }

    // Rejects a value that cannot be assigned when the element type is primitive or maps to a
    // primitive, before anything is written.
    if ((val != null) && !TypeMatcher.isAssignable(val.getClass(), elementType) && (elementType.isPrimitive() || TypeMatcher.toPrimitive(elementType) != null)) {
      throw new ArgumentException2("Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
    }

    // Walks down to the innermost sub-array that holds the target slot, as getElementByIndices
    // does.
    Object o = getArray();
    int lastIndex = indices.length - 1;
    for (int i = 0; i < lastIndex; i++) {
      o = SystemArray.getElement(ArrayAccessor.getObjectAccessor(), o, indices[i]);
    }
    // Out-of-range errors pass through unchanged, and any other storage failure is reported as a
    // cast error.
    try {
      SystemArray.setElement(getAccessor(), o, indices[lastIndex], val);
    } catch (ArgumentOutOfRangeException2 outOfRange) {
      throw outOfRange;
    } catch (Exception ex) {
      throw new InvalidCastException2("Cannot save value in this array");
    }
  }

  /**
   * Rank comes from ArrayInfo and is the requested rank, not the full nesting depth of jagged
   * arrays.
   */
  public int getRank() {
    return getInfo().rank;
  }

  /**
   * Every wrapper is zero-based, so after the dimension check this always returns 0.
   */
  public int getLowerBound(int dimension) {
    if (dimension < 0) {
      throw new IndexOutOfRangeException("dimension is less than zero");
    } else if (dimension >= getRank()) {
      throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
    } else {
      return 0;
    }
  }

  /**
   * Convenience overload for a single-dimension array of the given length.
   */
  public static SystemArray newArray(ClrType elementType, int length) {
    return SystemArray.newArray(elementType, new int[]{length});
  }

  /**
   * Creates a zero-based array of the element type with one dimension per entry in lengths,
   * limited to 32 dimensions.
   */
  public static SystemArray newArray(ClrType elementType, int... lengths) {
    if (elementType == null) {
      throw new ArgumentNullException2("elementType");
    } else if (lengths == null) {
      throw new ArgumentNullException2("lengths");
    } else if (lengths.length > 32) {
      throw new TypeLoadException("Array has too many dimensions.");
    }
    // Lower bounds stay null on this path, so createArray always builds zero-based arrays.
    int[] lowerBounds = null;
    // Void has no array type, so it is rejected before any allocation.
    if (elementType.equalsType(TypeHelper.toClrType(void.class))) {
      throw new NotSupportedException("Array type can not be void");
    }
    return SystemArray.createArray(elementType, lengths, lowerBounds);
  }

  /**
   * Allocates the Java array, wraps it with the matching rank and fills it with default values.
   */
  private static SystemArray createArray(ClrType elementType, int[] lengths, int[] bounds) {
    if (bounds != null) {
      throw new NotImplementedException("Not implemented yet");
    }
    if (lengths == null) {
      throw new ArgumentNullException2("lengths");
    }
    if (lengths.length < 1) {
      throw new ArgumentException2("Arrays must contain >= 1 elements.");
    } else if (lengths.length > 32) {
      throw new TypeLoadException("Array has too many dimensions.");
    }

    // Any negative length fails, and the message names the offending position, for example
    // lengths[1].
    for (int i = 0; i < lengths.length; i++) {
      if (lengths[i] < 0) {
        throw new ArgumentOutOfRangeException2("lengths[" + i + ']', "Non-negative number required.");
      }
    }

    // Counts how deeply the element class is itself an array; for an int[] element type this is 1,
    // so the result is wrapped as jagged and ArrayInfo keeps int[] as the element type.
    int jagged = 0;
    Class cl = elementType.getJavaClass();
    for (Class elemtype = cl.getComponentType(); elemtype != null; elemtype = elemtype.getComponentType()) {
      ++jagged;
    }

    Object o;
    // Several lengths build a rectangular Java array, such as new int[2][3]; a single length
    // builds a flat array.
    if (lengths.length > 1) {
      o = Array.newInstance(cl, lengths);
    } else {
      o = Array.newInstance(cl, lengths[0]);
    }

    // The rank is the number of requested dimensions, not the Java nesting depth, which differs
    // when the element type is itself an array.
    SystemArray array = SystemArray.wrapWithRank(o, lengths.length, jagged > 0);
    // Must run after wrapping, because it relies on getInfo and the enumerator to reach every
    // slot.
    array.initializeElements();
    return array;
  }

  /**
   * `array` serves as a one-slot holder whose first entry is replaced with the resized array, so
   * the caller sees the new array through the same holder.
   */
  public static <T> void resize(T[][] array, int newSize) {
    if (newSize < 0) {
      throw new ArgumentOutOfRangeException2("Non-negative number required.");
    }
    // A null slot gets a new array of newSize whose element type comes from the holder's declared
    // type.
    if (array[0] == null) {
      array[0] = (T[]) unwrap(newArray(TypeHelper.toClrType(array.getClass().getComponentType().getComponentType()), newSize));
      return;
    }

    // An unchanged length keeps the existing array object and copies nothing.
    int len = array[0].length;
    if (len == newSize) {
      return;
    }

    // Counts array nesting inside the element type so that an array of arrays is wrapped as jagged
    // and not walked down to its innermost type.
    int jagged = 0;
    Class<?> arrType = array[0].getClass();
    for (Class elemtype = arrType.getComponentType(); elemtype != null; elemtype = elemtype.getComponentType())
      ++jagged;

    // Creates a default-filled array of the new size; slots past the old length keep their
    // defaults.
    SystemArray newArr = newArray(TypeHelper.toClrType(arrType.getComponentType()), newSize);
    // Copies min(newSize, len) elements, so growing 3 to 5 copies 3 and shrinking 5 to 2 copies 2.
    if (len != 0) {
      fastCopy(wrapWithRank(array[0], 1, jagged > 0), 0, newArr, 0, MathUtils.minInt(newSize, len));
    }
    array[0] = (T[]) SystemArray.unwrap(newArr);
  }

  /**
   * The stored total is a long, and this narrows it to an int.
   */
  public int getLength() {
    return (int) getInfo().totalLength;
  }

  public long getLongLength() {
    return getInfo().totalLength;
  }

  /**
   * Rank-1 element read with its index checked against the lower and upper bounds (0 and length -
   * 1).
   */
  public Object getValue(int index) {
    if (this.getRank() != 1) {
      throw new ArgumentException2("Array was not a one-dimensional array.");
    } else if (index < this.getLowerBound(0) || index > this.getUpperBound(0) ) {
      throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
    }
    return getElementAt(index);
  }

  /**
   * Rank-1 element write with the same bound checks as getValue.
   */
  public void setValue(Object val, int index) {
    if (this.getRank() != 1) {
      throw new ArgumentException2("Array was not a one-dimensional array.");
    } else if (index < this.getLowerBound(0) || index > this.getUpperBound(0) ) {
      throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
    }
    // Subtracting the lower bound turns index into a zero-based offset; the bound is always 0
    // here, so the index is unchanged.
    setElementAt(val, index - getLowerBound(0));
  }

  /**
   * ArrayInfo stores length - 1 per dimension, so this is the highest valid index, or -1 for an
   * empty dimension.
   */
  public int getUpperBound(int dimension) {
    if (dimension < 0) {
      throw new IndexOutOfRangeException("dimension is less than zero");
    } else if (dimension >= getRank()) {
      throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
    } else {
      return getInfo().lengths[dimension];
    }
  }

  /**
   * Adds 1 back to the stored upper bound, so a dimension of length 3 stored as 2 returns 3 and an
   * empty one stored as -1 returns 0.
   */
  public int getDimensionLength(int dimension) {
    if (dimension < 0) {
      throw new IndexOutOfRangeException("dimension is less than zero");
    } else if (dimension >= this.getRank()) {
      throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
    } else {
      return this.getInfo().lengths[dimension] + 1;
    }
  }

  /**
   * Sorts all keys with the default comparer and reorders items the same way when items is not
   * null.
   */
  public static void sort(SystemArray keys, SystemArray items) {
    if (keys == null) {
      throw new ArgumentNullException2("keys");
    }
    SystemArray.sort(keys, items, keys.getLowerBound(0), (int) keys.getLength(), null);
  }

  public static void sort(SystemArray keys, SystemArray items, Comparator comparer) {
    if (keys == null) {
      throw new ArgumentNullException2("keys");
    }
    SystemArray.sort(keys, items, keys.getLowerBound(0), (int) keys.getLength(), comparer);
  }

  /**
   * Sorts keys in [index, index+length) and applies every swap to items as well, so each item
   * stays with its key.
   */
  public static void sort(SystemArray keys, SystemArray items, int index, int length, Comparator comparer) {
    if (keys == null) {
      throw new ArgumentNullException2("keys");
    } else if (keys.getRank() != 1 || (items != null && items.getRank() != 1)) {
      throw new RankException("Only single dimension arrays are supported");
    } else if (items != null && keys.getLowerBound(0) != items.getLowerBound(0)) {
      throw new ArgumentException2("Lower bounds must match");
    } else if (index < keys.getLowerBound(0) || length < 0) {
      throw new ArgumentOutOfRangeException2((length < 0) ? "length" : "index", "Non-negative number required");
    } else if (((int) keys.getLength()) - (index - keys.getLowerBound(0)) < length || (items != null && (index - items.getLowerBound(0) > items.getLength() - length))) {
      throw new ArgumentException2("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
    }

    // A range of zero or one element is already sorted, so nothing is done.
    if (length > 1) {
      Object objKey = SystemArray.unwrap(keys);
      Object objValue = (items != null) ? SystemArray.unwrap(items) : null;
      // Items are used as Object[] only when keys is also Object[], so the fast path needs both
      // arrays, or keys alone, to be reference arrays.
      Object[] arrKey = ((objKey instanceof Object[])) ? (Object[]) objKey : null;
      Object[] arrItem = null;
      if (arrKey != null) {
        arrItem = ((objValue instanceof Object[])) ? (Object[]) objValue : null;
      }
      if (comparer == null) {
        comparer = ComparerFactory.getDefault();
      }
      // Reference arrays are sorted by direct slot swaps; any primitive array goes through
      // getValue/setValue with boxing.
      if ((arrKey != null) && ((items == null) || (arrItem != null))) {
        SystemArray.quickSort(arrKey, arrItem, comparer, index, index + length - 1);
      } else {
        SystemArray.quickSortValues(keys, items, comparer, index, index + length - 1);
      }
    }
  }

  /**
   * Midpoint computed with a shift so that lo + hi cannot overflow.
   */
  private static int computeMidpoint(int lo, int hi) {
    return (lo + ((hi - lo) >> 1));
  }

  /**
   * Swaps keys[a] and keys[b] when they are out of order and mirrors the swap in items; these
   * calls sort the lo, mid and hi slots for the median-of-three pivot.
   */
  private static void compareAndSwap(Object[] keys, Object[] items,
                                     Comparator comparer, int a, int b) {
    try {
      if (a != b && comparer.compare(keys[a], keys[b]) > 0) {
        Object key = keys[a];
        keys[a] = keys[b];
        keys[b] = key;
        if (items != null) {
          Object item = items[a];
          items[a] = items[b];
          items[b] = item;
        }
      }
    } catch (IndexOutOfRangeException indexError) {
      throw new ArgumentOutOfRangeException2("index is outside the range of valid indexes during the sorting operation", indexError);
    } catch (BaseException error) {
      throw new InvalidOperationException2("Unexpected exception during the sorting operation", error);
    }
  }

  /**
   * Same as compareAndSwap but through getValue/setValue, so primitive arrays are boxed and
   * unboxed on each access.
   */
  private static void compareAndSwapValues(SystemArray keys, SystemArray items,
                                           Comparator comparer, int a, int b) {
    try {
      if (a != b) {
        if (comparer.compare(keys.getValue(a), keys.getValue(b)) > 0) {
          Object key = keys.getValue(a);
          keys.setValue(keys.getValue(b), a);
          keys.setValue(key, b);
          if (items != null) {
            Object item = items.getValue(a);
            items.setValue(items.getValue(b), a);
            items.setValue(item, b);
          }
        }
      }
    } catch (IndexOutOfRangeException indexError) {
      throw new ArgumentOutOfRangeException2("index is outside the range of valid indexes during the sorting operation", indexError);
    } catch (BaseException error) {
      throw new InvalidOperationException2("Unexpected exception during the sorting operation", error);
    }
  }

  /**
   * Quicksort over the inclusive range [lLimit, rLimit] with a median-of-three pivot and
   * Hoare-style partitioning.
   */
  private static void quickSort(Object[] keys, Object[] items,
                                Comparator comparer, int lLimit, int rLimit) {
    int lo, hi, mi;
    do {
      lo = lLimit;
      hi = rLimit;
      // After the three compare-and-swap calls keys[lo] <= keys[mi] <= keys[hi], so the pivot is
      // the median of the three and the scans below stop inside the range.
      mi = computeMidpoint(lo, hi);

      // median-of-three: order lo, mi and hi before partitioning
      compareAndSwap(keys, items, comparer, lo, mi);
      compareAndSwap(keys, items, comparer, lo, hi);
      compareAndSwap(keys, items, comparer, mi, hi);

      // The pivot value is copied out because the swaps below can move it to another slot.
      Object key = keys[mi];
      do {
        try {
          while (comparer.compare(keys[lo], key) < 0) ++lo;
          while (comparer.compare(key, keys[hi]) < 0) --hi;
        } catch (IndexOutOfRangeException indexError) {
          throw new ArgumentOutOfRangeException2("index is outside the range of valid indexes during the sorting operation", indexError);
        } catch (BaseException error) {
          throw new InvalidOperationException2("Unexpected exception during the sorting operation", error);
        }
        // Once the scans cross the partition is done; lo < hi means a pair is out of place and is
        // swapped, and lo == hi just moves both cursors past the pivot.
        if (lo > hi) break;
        if (lo < hi) {
          Object tmp = keys[lo];
          keys[lo] = keys[hi];
          keys[hi] = tmp;
          if (items != null) {
            tmp = items[lo];
            items[lo] = items[hi];
            items[hi] = tmp;
          }
        }
        // Both cursors move past the pair just handled; hi is decremented in the loop condition.
        ++lo;
      } while (lo <= --hi);

      // Recurses on the smaller part and loops on the larger one, which keeps the recursion depth
      // logarithmic in the range size.
      if (hi - lLimit <= rLimit - lo) {
        if (lLimit < hi) quickSort(keys, items, comparer, lLimit, hi);
        lLimit = lo;
      } else {
        if (lo < rLimit) quickSort(keys, items, comparer, lo, rLimit);
        rLimit = hi;
      }
    } while (lLimit < rLimit);
  }

  /**
   * Copy of quickSort that reads and writes through getValue/setValue, used for arrays that are
   * not Object[].
   */
  private static <T> void quickSortValues(SystemArray keys, SystemArray items, Comparator comparer, int lLimit, int rLimit) {
    int lo, hi, mi;
    do {
      lo = lLimit;
      hi = rLimit;
      mi = computeMidpoint(lo, hi);

      // median-of-three: order lo, mi and hi before partitioning
      compareAndSwapValues(keys, items, comparer, lo, mi);
      compareAndSwapValues(keys, items, comparer, lo, hi);
      compareAndSwapValues(keys, items, comparer, mi, hi);

      // Pivot value is read once before partitioning, since swaps may move the slot it came from.
      Object key = keys.getValue(mi);
      do {
        try {
          while (comparer.compare(keys.getValue(lo), key) < 0) ++lo;
          while (comparer.compare(key, keys.getValue(hi)) < 0) --hi;
        } catch (IndexOutOfRangeException indexError) {
          throw new ArgumentOutOfRangeException2("index is outside the range of valid indexes during the sorting operation", indexError);
        } catch (BaseException error) {
          throw new InvalidOperationException2("Unexpected exception during the sorting operation", error);
        }
        if (lo > hi) break;
        if (lo < hi) {
          Object tmp = keys.getValue(lo);
          keys.setValue(keys.getValue(hi), lo);
          keys.setValue(tmp, hi);
          if (items != null) {
            tmp = items.getValue(lo);
            items.setValue(items.getValue(hi), lo);
            items.setValue(tmp, hi);
          }
        }
        // Moves the cursors past the swapped pair, with guards so that lo and hi cannot wrap past
        // the int limits.
        if (lo != Integer.MAX_VALUE) ++lo;
        if (hi != Integer.MIN_VALUE) --hi;
      } while (lo <= hi);

      // Same smaller-side recursion as quickSort, which bounds the stack depth.
      if (hi - lLimit <= rLimit - lo) {
        if (lLimit < hi) quickSortValues(keys, items, comparer, lLimit, hi);
        lLimit = lo;
      } else {
        if (lo < rLimit) quickSortValues(keys, items, comparer, lo, rLimit);
        rLimit = hi;
      }
    } while (lLimit < rLimit);
  }

  /**
   * Hash and equality both use the underlying Java array, not the wrapper object.
   */
  @Override
  public int hashCode() {
    return getArray().hashCode();
  }

  /**
   * Compares the two wrapped arrays with ObjectHelper.objectEquals.
   */
  protected final boolean arrayEquals(SystemArray obj) {
    return ObjectHelper.objectEquals(getArray(), obj.getArray());
  }

  @Override
  public boolean equals(Object obj) {
    if (ObjectHelper.referenceEquals(null, obj)) {
      return false;
    }
    if (ObjectHelper.referenceEquals(this, obj)) {
      return true;
    }
    // Objects of different runtime types are never equal, even if they hold the same elements.
    if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
      return false;
    }
    // A non-wrapper argument of the same type is wrapped first so that its array can be compared.
    if (obj instanceof SystemArray)
      return arrayEquals((SystemArray) obj);
    else
      return this.arrayEquals(SystemArray.wrap(obj));
  }

  /**
   * Java iteration uses the same move-then-read enumerator as getEnumerator.
   */
  @Override
  public Iterator iterator() {
    return getEnumerator();
  }

  /**
   * Adds setCurrent so that code can write the current slot while enumerating, as clearRange and
   * initializeElements do.
   */
  private interface Enumerator extends IEnumerator, DeepCloneable, Cloneable {
    void setCurrent(Object val);
  }

  /**
   * Enumerates a contiguous flat range of a rank-1 array; hasNext advances the cursor and next
   * reads without moving, so next returns the same element until hasNext is called again.
   */
  private static class SingleDimEnumerator implements IEnumerator, Enumerator, DeepCloneable, Cloneable {
    private final SystemArray array;
    /**
     * startIndex and endIndex are inclusive bounds of the range, and position is the current slot.
     */
    private int startIndex;
    private int position;
    private int endIndex;
    private boolean finished;

    /**
     * Copy constructor for clone; it shares the array but copies the cursor, so the clone advances
     * on its own.
     */
    private SingleDimEnumerator(final SingleDimEnumerator other) {
      this.array = other.array;
      this.startIndex = other.startIndex;
      this.position = other.position;
      this.endIndex = other.endIndex;
      this.finished = other.finished;
    }

    public SingleDimEnumerator(SystemArray array, int index, int length) {
      this.array = array;
      this.startIndex = index;
      // endIndex is inclusive, so length 0 gives endIndex = startIndex - 1 and reset marks the
      // enumerator finished at once.
      this.endIndex = index + length - 1;
      reset();
    }

    /**
     * Reading or writing is only valid after a successful hasNext and before the end of the range.
     */
    private void checkState() {
      if (position < startIndex) {
        throw new InvalidOperationException2("Enumeration has not started.");
      }
      if (finished) {
        throw new InvalidOperationException2("Enumeration has already ended");
      }
    }

    @Override
    public Object next() {
      checkState();
      return array.getElementAt(position);
    }

    @Override
    public void setCurrent(Object val) {
      checkState();
      array.setElementAt(val, position);
    }

    /**
     * Moves one slot forward and marks the enumerator finished once position passes the inclusive
     * end.
     */
    private void advance() {
      ++position;
      finished = position > endIndex;
    }

    /**
     * Advances and reports whether the new position is inside the range; after the end it keeps
     * returning false without moving further.
     */
    @Override
    public boolean hasNext() {
      if (finished) {
        return false;
      }
      advance();
      return !finished;
    }

    @Override
    public void remove() {
      throw new NotSupportedException("Collection was of a fixed size.");
    }

    /**
     * Puts the cursor one slot before the start, so the first hasNext moves it onto startIndex.
     */
    public void reset() {
      position = startIndex - 1;
      finished = startIndex > endIndex;
    }

    /**
     * Deep cloning returns an independent cursor over the same array, not a copy of the elements.
     */
    @Override
    public Object deepClone() {
      return cloneObject();
    }

    protected Object cloneObject() {
      try {
        return this.clone();
      } catch (CloneNotSupportedException error) {
        throw new IllegalStateException(error);
      }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
      return new SingleDimEnumerator(this);
    }
  }

  /**
   * Enumerates a multi-dimensional array in row-major order, keeping a flat position for range
   * checks and an index tuple for element access.
   */
  private static class MultiDimEnumerator implements IEnumerator, Enumerator, DeepCloneable, Cloneable {
    private final SystemArray array;
    private int endIndex;
    private int position;
    private int startIndex;
    private boolean finished;
    /**
     * Current index in each dimension; the last dimension changes fastest.
     */
    private int[] indices;

    /**
     * The index tuple is cloned so the copy's cursor moves independently of the original.
     */
    private MultiDimEnumerator(final MultiDimEnumerator other) {
      this.array = other.array;
      this.endIndex = other.endIndex;
      this.position = other.position;
      this.startIndex = other.startIndex;
      this.finished = other.finished;
      this.indices = other.indices.clone();
    }

    /**
     * Like the single-dimension case, endIndex is inclusive and reset places the cursor just
     * before startIndex.
     */
    MultiDimEnumerator(SystemArray array, int index, int length) {
      this.array = array;
      this.startIndex = index;
      this.endIndex = index + length - 1;
      this.indices = new int[array.getRank()];
      reset();
    }

    private void checkState() {
      if (position < startIndex) {
        throw new InvalidOperationException2("Enumeration has not started");
      }
      if (finished) {
        throw new InvalidOperationException2("Enumeration has already ended");
      }
    }

    @Override
    public Object next() {
      checkState();
      return array.getElementByIndices(indices);
    }

    @Override
    public void setCurrent(Object val) {
      checkState();
      array.setElementByIndices(val, indices);
    }

    /**
     * Increments the last index and carries into earlier dimensions when an index passes its upper
     * bound, like an odometer.
     */
    private void advance() {
      position++;
      if (position > endIndex) {
        finished = true;
        return;
      }

      int rank = array.getRank();
      // The last dimension moves first; in a 2x3 array, [0,2] becomes [0,3], which then carries to
      // [1,0].
      indices[rank - 1]++;
      // Checks each dimension from the last to the first so that a carry can spread through
      // several dimensions in one step.
      for (int d = rank - 1; d >= 0; d--) {
        if (indices[d] > array.getUpperBound(d)) {

          // A carry out of the first dimension means every element has been visited.
          if (d == 0) {
            //Reached the last element
            finished = true;
            indices[0] = array.getLowerBound(0); //Reset it to the first element.
            return;
          }

          //Reset indices from 'd' onwards to lower bounds.
          for (int i = d; i < rank; i++) {
            indices[i] = array.getLowerBound(i);
          }

          // Carries one into the next more significant dimension; the loop then checks that
          // dimension on its next pass.
          indices[d - 1]++;
        }
      }
    }

    /**
     * Advances and reports whether an element is available, so next reads what this call moved to.
     */
    @Override
    public boolean hasNext() {
      if (finished) {
        return false;
      }
      advance();
      return !finished;
    }

    /**
     * Turns startIndex into a row-major index tuple and then steps the last index back by one, so
     * the first hasNext lands exactly on startIndex.
     */
    public void reset() {
      int current = startIndex;
      position = current - 1;

      // Decodes the flat index digit by digit; in a 2x3 array, start 4 gives [4/3 % 2, 4 % 3] =
      // [1,1].
      int rem = current;
      int product = 1;
      for (int i = array.getRank() - 1; i >= 0; i--) {
        int r = array.getDimensionLength(i);
        indices[i] = r == 0 ? 0 : rem % r;
        rem = r == 0 ? 0 : rem / r;
        // product ends up as the total number of elements, and a zero here means some dimension is
        // empty.
        product *= r;
      }
      // lastLength repeats the last dimension's size only so that the empty-array test below also
      // fails when that dimension is 0.
      int lastLength = array.getDimensionLength(indices.length - 1);
      // Backs up by one so advance brings the tuple to the start element; [1,1] becomes [1,0], and
      // for start 0 the last index becomes -1 and the first advance returns it to 0.
      indices[indices.length - 1] = indices[indices.length - 1] - 1;
      // An empty array or empty range ends the enumeration before it starts.
      finished = (product * lastLength == 0) || (startIndex > endIndex);
    }

    @Override
    public void remove() {
      throw new NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public Object deepClone() {
      return cloneObject();
    }

    protected Object cloneObject() {
      try {
        return this.clone();
      } catch (CloneNotSupportedException error) {
        throw new IllegalStateException(error);
      }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
      return new MultiDimEnumerator(this);
    }
  }

  /**
   * Strategy for swapping two slots, chosen by createSwapper from the array's runtime type.
   */
  interface Swapper {
    void swap(int a, int b);
  }

  /**
   * Adapts a SystemArray to IGenericList<T> by delegating reads, writes and searches; operations
   * that change the size always throw.
   */
  private static class ArrayWrapper<T> implements IGenericList<T> {
    private SystemArray array;

    private ArrayWrapper(SystemArray array) {
      this.array = array;
    }

    @Override
    public void insertItem(int index, T value) {
      throw new NotSupportedException("Collection is of a fixed size");
    }

    @Override
    public void removeAt(int index) {
      throw new NotSupportedException("Collection is of a fixed size");
    }

    @Override
    public T get_Item(int index) {
      // Casts the element to T without a check; a mismatch surfaces only where the caller uses the
      // value as T.
      return (T) array.get_Item(index);
    }

    @Override
    public void set_Item(int index, T value) {
      array.set_Item(index, value);
    }

    @Override
    public int size() {
      return (int) array.getLength();
    }

    @Override
    public void addItem(T value) {
      throw new NotSupportedException("Collection is of a fixed size");
    }

    @Override
    public void clear() {
      throw new NotSupportedException("Collection is read-only");
    }

    @Override
    public boolean containsItem(T value) {
      return array.contains(value);
    }

    /**
     * Wraps the target T[] so that copyTo applies its normal bound and rank checks.
     */
    @Override
    public void copyToTArray(T[] array, int arrayIndex) {
      this.array.copyTo(SystemArray.wrap(array), arrayIndex);
    }

    /**
     * Bridges the array's enumerator to the generic interface with the same move-then-read
     * behaviour.
     */
    private class WrapperEnumerator<T1> implements IGenericEnumerator<T> {
      IEnumerator enumerator;

      public WrapperEnumerator() {
        enumerator = array.getEnumerator();
      }

      /**
       * Holds nothing that needs releasing, so dispose does nothing.
       */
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

    /**
     * Both iterator forms return a new generic enumerator, so loops over the list start from the
     * beginning each time.
     */
    @Override
    public Iterator iterator() {
      return this.getGenericEnumerator();
    }

    @Override
    public IGenericEnumerator<T> getGenericEnumerator() {
      return new WrapperEnumerator<T>();
    }

    @Override
    public IEnumerator getEnumerator() {
      return this.getGenericEnumerator();
    }
  }

  /**
   * Holds the array, its ArrayInfo and the element accessor, all fixed at construction, so later
   * shape or type lookups cost nothing.
   */
  private static abstract class ArrayBase extends SystemArray {
    private final Object array;
    private final ArrayInfo typeInfo;
    private final ArrayAccessor accessor;

    ArrayBase(Object array, ArrayInfo typeInfo) {
      this.array = array;
      this.typeInfo = typeInfo;
      // The accessor is picked once from the element type that ArrayInfo found.
      this.accessor = ArrayAccessor.forType(typeInfo.elementType);
    }

    ArrayBase(Object array, int rank, boolean jagged) {
      this(array, new ArrayInfo(array, rank, jagged));
    }

    @Override
    protected Object getArray() {
      return this.array;
    }

    @Override
    protected ArrayInfo getInfo() {
      return this.typeInfo;
    }

    @Override
    protected ArrayAccessor getAccessor() {
      return accessor;
    }

    /**
     * Returns a new enumerator over the whole array, matching SystemArray.iterator.
     */
    @Override
    public java.util.Iterator iterator() {
      return super.getEnumerator();
    }
  }

  /**
   * Derives the shape of a Java array: its rank, its element type, the upper bound of each
   * dimension and the total element count.
   */
  private static final class ArrayInfo {
    private final int rank;
    private final Class<?> elementType;
    /**
     * Each entry stores length - 1 (the upper bound); entries keep -1 when an earlier dimension
     * was empty.
     */
    private final int[] lengths;
    private final boolean jagged;
    /**
     * Product of all dimension lengths, or 0 when any dimension is empty.
     */
    private final long totalLength;

    /**
     * Walks the array class's component types to count nesting depth; the last type reached
     * becomes the element type.
     */
    private ArrayInfo(Object array, int rank, boolean jagged) {
      int rankFound = 0;
      Class lastType = null;
      Class<?> elemType = array.getClass().getComponentType();
      // For int[][] the loop sees int[] and then int, so rankFound is 2 and lastType is int unless
      // the jagged stop below fires first.
      while (elemType != null) {
        lastType = elemType;
        ++rankFound;
        elemType = lastType.getComponentType();
        // Jagged arrays stop after `rank` levels, so the element type stays the inner array type.
        if (jagged && rankFound == rank)
          break;
      }
      // A non-array object has no component type and is rejected, as is a requested rank deeper
      // than the actual nesting.
      if (rankFound == 0) {
        throw new ArgumentException2("Array required");
      } else if (rank > rankFound) {
        throw new ArgumentException2("Required arrays dimension doesn't match to actual", "rank");
      }

      this.rank = rank;
      this.elementType = lastType;
      // Every entry starts at -1 so that dimensions skipped after an empty one report length 0
      // through getDimensionLength.
      this.lengths = new int[this.rank];
      for (int i = 0; i < rank; i++)
        this.lengths[i] = -1;
      this.jagged = jagged;
      long ln = 1;
      {
        Object currarr = array;
        int dim = 0;
        int arrsize = 1;
        ArrayAccessor arrayAccessor = ArrayAccessor.getObjectAccessor();
        ArrayAccessor valueAccessor = ArrayAccessor.forType(this.elementType);
        // Measures each dimension by following element 0 down the nesting, so every sub-array is
        // taken to be as long as the first one at its depth.
        for (; ; ) {
          if (currarr == null && !jagged) {
            throw new ArgumentException2("Jagged array not expected", "array");
          }
          // Outer levels are read as object arrays; only the last dimension uses the accessor for
          // the element type.
          boolean hasDim = dim < rank - 1;
          int len = hasDim ? arrayAccessor.getLength(currarr) : valueAccessor.getLength(currarr);
          arrsize *= len;

          // An empty dimension makes the total 0 and stops the walk, so there is no element 0 to
          // descend into.
          if (arrsize == 0) {
            break;
          }

          // For new int[2][3], the first pass stores 1 and the second stores 2, giving a total of
          // 6.
          this.lengths[dim] = len - 1;

          if (!hasDim) {
            break;
          }
          // Descends into the first sub-array to measure the next dimension.
          currarr = SystemArray.getElement(arrayAccessor, currarr, 0);
          dim++;
        }
        // The running product becomes the total element count.
        ln = arrsize;
      }
      totalLength = ln;
    }

  }

  /**
   * Rank-1 wrapper; flat indices go straight to the Java array, and writes are type-checked before
   * they are stored.
   */
  private static final class SingleDimArray extends ArrayBase {
    private SingleDimArray(Object array, boolean jagged) {
      super(array, 1, jagged);
    }

    @Override
    protected Enumerator createEnumerator(int index, int length) {
      return new SingleDimEnumerator(this, index, length);
    }

    /**
     * Routes flat reads through the index-tuple method so that both read paths share one code
     * path.
     */
    @Override
    protected Object getElementAt(int index) {
      return getElementByIndices(index);
    }

    //Returns the value from single dimension array.
    @Override
    protected Object getElementByIndices(int... indices) {
      // Only the first index is used, because a rank-1 array has one dimension.
      int index = indices[0];
      return SystemArray.getElement(getAccessor(), getArray(), index);
    }

    //Sets the value to single dimension array.
    @Override
    protected void setElementAt(Object value, int index) {
      setElementByIndices(value, index);
    }

    //Sets the value to single dimension array.
    @Override
    protected void setElementByIndices(Object val, int... indices) {
      // Applies the same null-to-default and widening checks as the base version, but writes
      // directly without walking nested arrays.
      int index = indices[0];
      Class elementType = getInfo().elementType;
      if (val == null && elementType.isPrimitive()) {
        val = TypeHelper.defaultValue(elementType);
      }
      // Values that cannot be assigned to a primitive or boxed-primitive element type are rejected
      // before the write.
      if ((val != null) && !TypeMatcher.isAssignable(val.getClass(), elementType) && (elementType.isPrimitive() || TypeMatcher.toPrimitive(elementType) != null)) {
        throw new ArgumentException2("Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
      }
      try {
        setElement(getAccessor(), getArray(), index, val);
      } catch (ArgumentOutOfRangeException2 outOfRange) {
        throw outOfRange;
      } catch (Exception ex) {
        throw new InvalidCastException2("Cannot save value in this array");
      }
    }
  }

  /**
   * Rank-2-or-higher wrapper that turns flat indices into row-major index tuples and inherits the
   * base write with its nested walk.
   */
  private static final class MultiDimArray extends ArrayBase {
    private MultiDimArray(Object array, int rank, boolean jagged) {
      super(array, rank, jagged);
    }

    @Override
    protected Enumerator createEnumerator(int index, int length) {
      return new MultiDimEnumerator(this, index, length);
    }

    @Override
    protected Object getElementAt(int index) {
      return getElementByIndices(computeIndices(index));
    }

    /**
     * Decodes a flat row-major index; in a 2x3 array, 5 becomes [1,2] because 5 % 3 = 2 and 5 / 3
     * % 2 = 1.
     */
    private int[] computeIndices(int index) {
      ArrayInfo info = getInfo();
      int[] indices = new int[info.rank];
      int i = info.rank - 1;
      for (; i >= 0; i--) {
        int len = getDimensionLength(i);
        // This produces row-major order, matching the order in which MultiDimEnumerator visits
        // elements.
        indices[i] = index % len;
        index = index / len;
      }
      return indices;
    }

    //Returns the value from multidimensional array.
    @Override
    protected Object getElementByIndices(int... indices) {
      // Partial index tuples are refused, because they would return a sub-array instead of an
      // element.
      if (getInfo().rank != indices.length) {
        throw new ArgumentException2("Indices length does not match the array rank.");
      }
      Object o = getArray();
      for (int i = 0; i < indices.length; i++) {
        // Outer levels are read with the object accessor and only the last step uses the element
        // accessor.
        o = SystemArray.getElement((i == indices.length - 1) ? getAccessor() : ArrayAccessor.getObjectAccessor(), o, indices[i]);
      }
      return o;
    }

    //Sets the value to multidimensional array.
    @Override
    protected void setElementAt(Object value, int index) {
      // Flat writes are converted to a tuple and then take the base class's checked, nested write
      // path.
      setElementByIndices(value, computeIndices(index));
    }
  }
}
