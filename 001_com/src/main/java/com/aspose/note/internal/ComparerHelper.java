/*
 * Holds a Comparator for a Comparable type and can produce a reversed view of it. The no-argument
 * constructor uses Comparer.getDefault(), and the static helpers build such a default instance
 * before returning its plain or reversed comparator.
 */
package com.aspose.note.internal;

import com.aspose.note.system.collections.Generic.Comparer;

import java.util.Comparator;

public class ComparerHelper<T extends Comparable<T>>
{

	private Comparator<T> comparer;

	public ComparerHelper()
	{
		setComparer(Comparer.getDefault());
	}

	public ComparerHelper(Comparator<T> comparer)
	{
		setComparer(comparer);
	}

	public static <T extends Comparable<T>> ComparerHelper<T> newInstance(Class<T> cls)
	{
		return new ComparerHelper<T>();
	}

	public static <T extends Comparable<T>> Comparator<T> getComparer(Class<T> cls)
	{
		return newInstance(cls).getComparer();
	}

	public static <T extends Comparable<T>> Comparator<T> getReverseComparer(Class<T> cls)
	{
		return newInstance(cls).getReverseComparer();
	}

	public Comparator<T> getComparer()
	{
		return comparer;
	}

	private void setComparer(Comparator<T> value)
	{
		comparer = value;
	}

	public Comparator<T> getReverseComparer()
	{
		return new ReverseComparer(getComparer());
	}

	/**
	 * Swaps the arguments instead of negating the result, which avoids overflow when the wrapped
	 * comparator returns Integer.MIN_VALUE; e.g. compare(1, 2) returns the wrapped compare(2, 1).
	 */
	private class ReverseComparer implements Comparator<T>
	{
		private final Comparator<T> comparer;

		public ReverseComparer(Comparator<T> comparer)
		{
			this.comparer = comparer;
		}

		public int compareReversed(T x, T y)
		{
			return comparer.compare(y, x);
		}

		@Override
		public int compare(T o1, T o2)
		{
			return compareReversed((T)o1, (T)o2);
		}
	}
}
