/*
 * Static query and conversion helpers over Iterable, arrays and the project's generic collections:
 * equality checks, copies into lists and arrays, filtering, first and last lookup, counting,
 * intersection and hex output. Most methods walk the input once in a for-each loop and build a new
 * List or ArrayList. concatSequences and append2 instead return wrapper iterables that read their
 * sources when iterated, and cast wraps its copied list in a ListIterable. Two nested abstract
 * function classes let a callable run through the async Invoker with a beginInvoke and endInvoke
 * pair.
 */
package com.aspose.note.internal;

import com.aspose.note.internal.async.InvocationTask;
import com.aspose.note.internal.async.Invoker;
import com.aspose.note.internal.common.AsyncResult;
import com.aspose.note.internal.common.DeferredBase;
import com.aspose.note.internal.common.ObjectHelper;
import com.aspose.note.internal.common.Predicate;
import com.aspose.note.internal.common.ExecutionContext;
import com.aspose.note.system.collections.BitArray;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.EqualityComparer;
import com.aspose.note.system.collections.Generic.IGenericCollection;
import com.aspose.note.system.collections.Generic.IGenericDictionary;
import com.aspose.note.system.collections.Generic.IGenericEnumerator;
import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.Generic.KeyValuePair;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.collections.ICollection;
import com.aspose.note.system.exceptions.ArgumentNullException;
import com.aspose.note.system.exceptions.InvalidOperationException;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CollectionHelper
{
	/**
	 * Null-safe element-wise comparison. The same reference or both null gives true, one null or
	 * differing sizes give false, and otherwise elements are compared pairwise in iteration order
	 * with the default equality comparer.
	 */
	public static <T> boolean sequenceEquals(IGenericCollection<T> first, IGenericCollection<T> second)
	{
		if (ObjectHelper.referenceEquals(first, second)) return true;

		if (ObjectHelper.referenceEquals(first, null)) return ObjectHelper.referenceEquals(second, null);

		if (ObjectHelper.referenceEquals(second, null)) return false;

		if (first.size() != second.size()) return false;

		EqualityComparer<T> comparer = new EqualityComparer.DefaultComparer<T>();
		IGenericEnumerator<T> firstIterator = first.iterator();
		IGenericEnumerator<T> secondIterator = second.iterator();
		while(firstIterator.hasNext() && secondIterator.hasNext())
		{
			if (!comparer.equals(firstIterator.next(), secondIterator.next()))
				return false;
		}
		return true;
	}

	/**
	 * Sums the lengths first so the result is allocated once, then copies each array at a running
	 * offset; e.g. {1,2} and {3} give {1,2,3}. A null array among the arguments throws
	 * NullPointerException.
	 */
	public static byte[] concatBytes(byte[]... arrays)
	{
		int length = 0;
		for(byte[] array : arrays)
		{
			length += array.length;
		}
		byte[] result = new byte[length];
		int offset = 0;
		for(byte[] array : arrays)
		{
			System.arraycopy(array, 0, result, offset, array.length);
			offset += array.length;
		}
		return result;
	}

	public static <T> ArrayList<T> toArrayList(Iterable<T> src)
	{
		ArrayList<T> arrayList = new ArrayList<T>();
		for(T item : src)
		{
			arrayList.add(item);
		}
		return arrayList;
	}

	public static <T> ArrayList<T> arrayToList(T[] array)
	{
		ArrayList<T> arrayList = new ArrayList<T>();
		for(T item : array)
		{
			arrayList.add(item);
		}
		return arrayList;
	}

	public static ArrayList<Byte> toByteList(byte[] src)
	{
		ArrayList<Byte> byteList = new ArrayList<Byte>();
		for(byte item : src)
		{
			byteList.add(item);
		}
		return byteList;
	}

	/**
	 * Each element is unboxed in the for-each, so a null element throws NullPointerException; the
	 * same holds for toIntArray.
	 */
	public static byte[] toByteArray(IGenericList<Byte> src)
	{
		byte[] result = new byte[src.size()];
		int i = 0;
		for(byte item : src)
		{
			result[i++] = item;
		}
		return result;
	}

	public static int[] toIntArray(IGenericList<Integer> src)
	{
		int[] result = new int[src.size()];
		int i = 0;
		for(int item : src)
		{
			result[i++] = item;
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] toTypedArray(Class<T> cls, Iterable<T> values)
	{
		// count uses size() for known collection types and otherwise walks values once, so values
		// may be iterated twice; its contents must not grow in between, or the copy overruns the
		// array.
		Object[] array = (Object[]) Array.newInstance(cls, count(values));
		int i = 0;
		for(T value : values)
		{
			array[i++] = value;
		}
		return (T[]) array;
	}

	public static <T> List<T> toGenericList(Iterable<T> values)
	{
		List<T> list = new List<T>();
		for(T item : values)
		{
			list.add(item);
		}
		return list;
	}

	public static <T> List<T> listOf(T... values)
	{
		List<T> list = new List<T>();
		for(T item : values)
		{
			list.add(item);
		}
		return list;
	}

	/**
	 * Calls equals on each array element, so a null element throws NullPointerException, while a
	 * null value simply never matches.
	 */
	public static <T> boolean contains(T[] array, T value)
	{
		for(T element : array)
		{
			if (element.equals(value))
				return true;
		}
		return false;
	}

	/**
	 * Stops at the first failing element; an empty sequence gives true.
	 */
	public static <T> boolean all(Iterable<T> values, Predicate<T> predicate)
	{
		for(T value : values)
		{
			if (!predicate.test(value)) return false;
		}
		return true;
	}

	/**
	 * Stops at the first match; an empty sequence gives false.
	 */
	public static <T> boolean any(Iterable<T> values, Predicate<T> predicate)
	{
		for(T value : values)
		{
			if (predicate.test(value)) return true;
		}
		return false;
	}

	/**
	 * Uses any with an always-true predicate, so it reads at most one element.
	 */
	public static <T> boolean nonEmpty(Iterable<T> values)
	{
		return any(values, new Predicate<T>(){ @Override public boolean test(T value)
		{
			return true;
		}});
	}

	/**
	 * Checks that each element of first equals some element of second, a subset test rather than
	 * set equality, with nested scans of O(n·m) cost. When one argument is null, that side counts
	 * as empty, and the result is true only when the other side is null or empty as well.
	 */
	public static <T> boolean containsAll(Iterable<T> first, Iterable<T> second)
	{
		if (ObjectHelper.referenceEquals(first, second)) return true;

		if (ObjectHelper.referenceEquals(first, null) || ObjectHelper.referenceEquals(second, null))
			return (ObjectHelper.referenceEquals(first, null) || count(first) == 0) && (ObjectHelper.referenceEquals(second, null) || count(second) == 0);

		for(T item1 : first)
		{
			boolean has = false;
			for(T item2 : second)
			{
				if (item1.equals(item2))
					has = true;
			}
			if (!has)
				return false;
		}
		return true;
	}

	/**
	 * Same null and size rules as sequenceEquals, then compares position by position with ==;
	 * intArraysEqual and bytesEqual below follow the same pattern for arrays.
	 */
	public static boolean bitArraysEqual(BitArray rec1, BitArray rec2)
	{
		if (ObjectHelper.referenceEquals(rec1, rec2)) return true;

		if (ObjectHelper.referenceEquals(rec1, null)) return ObjectHelper.referenceEquals(rec2, null);

		if (ObjectHelper.referenceEquals(rec2, null)) return false;

		if (rec1.size() != rec2.size()) return false;

		for(int i = 0; i < rec1.size(); i++)
		{
			if( !(rec1.get_Item(i) == rec2.get_Item(i)))
			{
				return false;
			}
		}

		return true;
	}

	public static boolean intArraysEqual(int[] rec1, int[] rec2)
	{
		if (ObjectHelper.referenceEquals(rec1, rec2)) return true;

		if (ObjectHelper.referenceEquals(rec1, null)) return ObjectHelper.referenceEquals(rec2, null);

		if (ObjectHelper.referenceEquals(rec2, null)) return false;

		if (rec1.length != rec2.length) return false;

		for(int i = 0; i < rec1.length; i++)
		{
			if( !(rec1[i] == rec2[i]))
			{
				return false;
			}
		}

		return true;
	}

	public static boolean bytesEqual(byte[] rec1, byte[] rec2)
	{
		if (ObjectHelper.referenceEquals(rec1, rec2)) return true;

		if (ObjectHelper.referenceEquals(rec1, null)) return ObjectHelper.referenceEquals(rec2, null);

		if (ObjectHelper.referenceEquals(rec2, null)) return false;

		if (rec1.length != rec2.length) return false;

		for(int i = 0; i < rec1.length; i++)
		{
			if( !(rec1[i] == rec2[i]) )
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Keeps only items that are instances of cls; null items are dropped because isInstance(null)
	 * is false.
	 */
	@SuppressWarnings("unchecked")
	public static <TResult> List<TResult> ofType(Class<TResult> cls, Iterable src)
	{
		List<TResult> list = new List<TResult>();
		for(Object item : src)
			if (cls.isInstance(item))
				list.addItem((TResult) item);
		return list;
	}

	public static <TSource> List<TSource> where(Iterable<TSource> source, final Predicate<TSource> predicate)
	{
		List<TSource> list = new List<TSource>();
		for(TSource item : source)
			if (predicate.test(item))
				list.add(item);
		return list;
	}

	/**
	 * Returns a wrapper rather than a copy, so the sources are read only when it is iterated and
	 * later changes to them show up; both arguments must be non-null.
	 */
	public static <TSource> Iterable<TSource> concatSequences(final Iterable<? extends TSource> first, final Iterable<? extends TSource> second)
	{
		if (first == null)
		{
			throw new ArgumentNullException("first");
		}
		if (second == null)
		{
			throw new ArgumentNullException("second");
		}
		return new ConcatIterable((Iterable<TSource>) first, (Iterable<TSource>)second);
	}

	/**
	 * Yields the source elements and then d through AppendIterable; d is appended even when it is
	 * null.
	 */
	public static <TSource, V extends TSource> Iterable<TSource> append2(final Iterable<? extends TSource> source, final V d)
	{
		if (source == null)
		{
			throw new ArgumentNullException("first");
		}
		return new AppendIterable((Iterable<TSource>) source, d);
	}

	public static <TSource> TSource first(Iterable<TSource> source, final Predicate<TSource> predicate)
	{
		if (source == null)
		{
			throw new ArgumentNullException("source");
		}
		// Tracks whether anything was seen, so the exception message can tell an empty source
		// apart from a source with no match.
		boolean empty = true;
		for(TSource item : source)
		{
			empty = false;
			if (predicate.test(item))
			{
				return item;
			}
		}
		throw new InvalidOperationException(empty ? "Attempt to get first item on an empty collection." : "There is no element in the sequence matching the specified predicate");
	}

	public static <TSource> TSource first(Iterable<TSource> source)
	{
		return first(source, new Predicate<TSource>(){ @Override public boolean test(TSource value)
		{
			return true;
		}});
	}

	/**
	 * Returns null both when nothing matches and when the matching element is itself null, so
	 * callers cannot tell these apart.
	 */
	public static <TSource> TSource firstOrDefault(Iterable<TSource> source, final Predicate<TSource> predicate)
	{
		if (source == null)
		{
			throw new ArgumentNullException("source");
		}
		for(TSource item : source)
		{
			if (predicate.test(item))
			{
				return item;
			}
		}
		return null;
	}

	public static <TSource> TSource firstOrDefault(Iterable<TSource> source)
	{
		return firstOrDefault(source, new Predicate<TSource>(){ @Override public boolean test(TSource value)
		{
			return true;
		}});
	}

	/**
	 * Copies into an ArrayList and reverses it in place, so the result is a snapshot rather than a
	 * live view.
	 */
	public static <TSource> Iterable<TSource> reverse(Iterable<TSource> source)
	{
		if (source == null)
		{
			throw new ArgumentNullException("source");
		}
		ArrayList<TSource> list = new ArrayList<TSource>();
		for(TSource item : source)
		{
			list.add(item);
		}
		Collections.reverse(list);
		return list;
	}

	/**
	 * Zero-based position of the first match, or -1 when nothing matches.
	 */
	public static <TSource> int indexOf(Iterable<TSource> source, Predicate<TSource> predicate)
	{
		int i = 0;
		for(TSource item : source)
		{
			if (predicate.test(item))
				return i;
			i++;
		}
		return -1;
	}

	public static <TSource> TSource last(Iterable<TSource> source, final Predicate<TSource> predicate)
	{
		if (source == null)
		{
			throw new ArgumentNullException("source");
		}
		// A separate found flag is needed because the last matching element may itself be null, so
		// found_el alone cannot signal success.
		boolean found = false;
		boolean empty = true;
		TSource found_el = null;
		for(TSource item : source)
		{
			empty = false;
			if (predicate.test(item))
			{
				found = true;
				found_el = item;
			}
		}
		if (found)
		{
			return found_el;
		}
		throw new InvalidOperationException(empty ? "Attempt to get last item on an empty collection." : "There is no element in the sequence matching the specified predicate");
	}

	public static <TSource> TSource last(Iterable<TSource> source)
	{
		return last(source, new Predicate<TSource>(){ @Override public boolean test(TSource value)
		{
			return true;
		}});
	}

	/**
	 * Unlike last, this scans everything and returns null instead of throwing when nothing
	 * matches.
	 */
	public static <TSource> TSource lastOrDefault(Iterable<TSource> source, final Predicate<TSource> predicate)
	{
		if (source == null)
		{
			throw new ArgumentNullException("source");
		}
		TSource found = null;
		for(TSource item : source)
		{
			if (predicate.test(item))
			{
				found = item;
			}
		}
		return found;
	}

	public static <TSource> TSource lastOrDefault(Iterable<TSource> source)
	{
		return lastOrDefault(source, new Predicate<TSource>()
		{ @Override public boolean test(TSource value)
		{
			return true;
		}});
	}

	/**
	 * Lists are indexed directly and other iterables are walked while counting positions. An index
	 * past the end throws InvalidOperationException; e.g. index 3 on a three-element list fails
	 * because 3 > 3 is false.
	 */
	public static <TSource> TSource elementAt(Iterable<TSource> source, int index)
	{
		if (source == null)
		{
			throw new ArgumentNullException("source");
		}
		if (source instanceof IGenericList)
		{
			IGenericList<TSource> list = (IGenericList<TSource>)source;
			if (list.size() > index)
			{
				return list.get_Item(index);
			}
			throw new InvalidOperationException();
		}
		int i = 0;
		for(TSource item : source)
		{
			if (i++ == index)
			{
				return item;
			}
		}
		throw new InvalidOperationException();
	}

	/**
	 * Builds the value-to-key map in dst[0], which serves as an out-parameter and needs a length
	 * of at least one. Returns false at the first repeated value and leaves dst[0] partly filled;
	 * e.g. {a:1, b:1} fails when it reaches b.
	 */
	public static <TKey, TValue> boolean invertDictionary(final IGenericDictionary<TKey, TValue> src, final IGenericDictionary<TValue, TKey>[] dst)
	{
		{
			dst[0] = new Dictionary<TValue, TKey>();
			for(KeyValuePair<TKey, TValue> item : src)
			{
				if (dst[0].containsKey(item.getValue()))
				{
					return false;
				}
				dst[0].set_Item(item.getValue(), item.getKey());
			}
			return true;
		}
	}

	public static <TSource> int count(Iterable<TSource> source, final Predicate<TSource> predicate)
	{
		int count = 0;
		for(TSource item : source)
		{
			if (predicate.test(item))
			 count++;
		}
		return count;
	}

	@SuppressWarnings("unchecked")
	public static <TSource> int count(Iterable<TSource> source)
	{
		if (source instanceof IGenericCollection) return ((IGenericCollection<TSource>)source).size();
		if (source instanceof ICollection) return ((ICollection)source).size();
		if (source instanceof Collection) return ((Collection<TSource>)source).size();
		return count(source, new Predicate<TSource>()
		{ @Override public boolean test(TSource value)
		{
			return true;
		}});
	}

	/**
	 * Returns first itself when both arguments are the same object, so its duplicates are kept.
	 * Otherwise it returns a HashSet of the items of first that equal some item of second, which
	 * collapses duplicates and drops order. A null argument gives an empty list.
	 */
	public static <T> Iterable<T> intersect(Iterable<T> first, Iterable<T> second)
	{
		if (ObjectHelper.referenceEquals(first, second)) return first;

		if (ObjectHelper.referenceEquals(first, null) || ObjectHelper.referenceEquals(second, null)) return new ArrayList<T>();

		Set<T> result = new HashSet<T>();

		for(T item1 : first)
		{
			for(T item2 : second)
			{
				if (item1.equals(item2))
				{
					result.add(item1);
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Two-argument callable that can also run asynchronously. beginInvoke hands Invoker a task
	 * that stores invoke's return value through setResult, and endInvoke calls Invoker.endInvoke
	 * with the AsyncResult before returning that stored value cast to R.
	 */
	public static abstract class BinaryFunction<T1, T2, R> extends DeferredBase
	{
		public abstract R invoke(T1 arg1, T2 arg2);

		public final AsyncResult beginInvoke(final T1 value1, final T2 value2, ExecutionContext context, Object state)
		{
			return Invoker.beginInvoke(new InvocationTask(this, context, state)
			{ @Override public void execute()
			{
				BinaryFunction.this.setResult(BinaryFunction.this.invoke(value1, value2));
			}});
		}

		@SuppressWarnings("unchecked")
		public final R endInvoke(AsyncResult result)
		{
			Invoker.endInvoke(this, result);
			return (R) getResult();
		}
	}

	/**
	 * Single-argument counterpart of BinaryFunction, using the same begin and end pattern.
	 */
	public static abstract class UnaryFunction<T, R> extends DeferredBase
	{
		public abstract R invoke(T arg);

		public final AsyncResult beginInvoke(final T arg, ExecutionContext context, Object state)
		{
			return Invoker.beginInvoke(new InvocationTask(this, context, state)
			{ @Override public void execute()
			{
				UnaryFunction.this.setResult(UnaryFunction.this.invoke(arg));
			}});
		}

		@SuppressWarnings("unchecked")
		public final R endInvoke(AsyncResult result)
		{
			Invoker.endInvoke(this, result);
			return (R) getResult();
		}
	}

	/**
	 * Flattens the sources by calling selector synchronously on each one and appending all
	 * returned items in order; if selector returns null, the inner loop throws
	 * NullPointerException.
	 */
	public static <TSource, TResult> List<TResult> selectMany(Iterable<TSource> sources, final UnaryFunction<TSource, Iterable<TResult>> selector)
	{
		if (sources == null)
		{
			throw new ArgumentNullException("sources");
		}
		else if (selector == null)
		{
			throw new ArgumentNullException("selector");
		}

		List<TResult> result = new List<TResult>();
		for(TSource source : sources)
		{
			for(TResult item : selector.invoke(source))
			{
				result.add(item);
			}
		}
		return result;
	}

	public static <TSource, TResult> Iterable<TResult> cast(Class<TResult> cls, Iterable<TSource> source)
	{
		// The casts are unchecked, so a wrong element type is not caught here but only later,
		// where an element is used as TResult.
		IGenericList<TResult> list = new List<TResult>();
		for(Object obj : source)
		{
			list.addItem((TResult)obj);
		}
		ListIterable result = new ListIterable(list);
		return result;
	}

	/**
	 * Fills a list with count copies of the same reference and converts it with toTypedArray; a
	 * count of zero or less gives an empty array.
	 */
	public static <T> T[] repeat(Class<T> cls, T value, int count)
	{
		List<T> list = new List<T>();
		for(int i = 0; i < count; i++)
		{
			list.add(value);
		}
		return toTypedArray(cls, list);
	}

	public static byte[] repeatByte(byte value, int count)
	{
		// Unlike repeat, a negative count throws NegativeArraySizeException here.
		byte[] list = new byte[count];
		for(int i = 0; i < count; i++)
		{
			list[i] = value;
		}
		return list;
	}

	/**
	 * Gives lower-case hex with a 0x prefix and two digits per byte; e.g. {0x1F, (byte)0xA0} gives
	 * 0x1fa0, an empty array gives 0x, and null gives an empty string.
	 */
	public static String toHexString(byte[] bytes)
	{
		if (bytes == null) return "";
		
		char[] hexDigits = {
		        '0', '1', '2', '3', '4', '5', '6', '7',
		        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		
		StringBuffer hexString = new StringBuffer("0x");
		
		for (int i = 0; i < bytes.length; i++)
		{
			// Masking with 0xf0 before the shift keeps the index within 0 to 15 even though the
			// byte is sign-extended when negative; (byte)0xA0 & 0xf0 is 0xA0, which shifts to 10
			// and maps to 'a'.
			hexString.append(hexDigits[(bytes[i] & 0xf0) >> 4]).append(hexDigits[bytes[i] & 0x0f]);
		}

		return hexString.toString();
	}
}
