package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import java.util.Comparator;

/**
 * Orders dictionary entries by their string keys alone, so values never affect the result.
 */
public class KeyComparer<TValue> implements Comparator
{
	/**
	 * The constructor is private, so these two shared instances are the only ones.
	 */
	public static final KeyComparer ordinal = new KeyComparer(com.belvovio.signature.internal.core.lib.shared.ms.System.StringComparerBase.getOrdinal());

	public static final KeyComparer ordinalIgnoreCase = new KeyComparer(com.belvovio.signature.internal.core.lib.shared.ms.System.StringComparerBase.getOrdinalIgnoreCase());

	private com.belvovio.signature.internal.core.lib.shared.ms.System.StringComparerBase comparer;
	private KeyComparer(com.belvovio.signature.internal.core.lib.shared.ms.System.StringComparerBase comparer)
	{
		this.comparer = comparer;
	}

	/**
	 * Compares two objects and returns a value indicating whether one is less than, equal to, or greater than the other.
	 *
	 * @param x The first object to compare. 
	 * @param y The second object to compare. 
	 * @return A signed integer that indicates the relative values of x and y, as shown in the following table.Value Meaning Less than zero x is less than y. Zero x equals y. Greater than zero x is greater than y.
	 */
	public int compareKeys(com.belvovio.signature.internal.core.lib.shared.collections.Generic.DictionaryEntry<String, TValue> x, com.belvovio.signature.internal.core.lib.shared.collections.Generic.DictionaryEntry<String, TValue> y)
	{
		return comparer.compare(x.getKey(), y.getKey());
	}
	
	/**
	 * Both arguments must be DictionaryEntry instances. Anything else fails the cast with
	 * ClassCastException.
	 */
	@Override
	public int compare(Object x, Object y)
	{
		return compareKeys((com.belvovio.signature.internal.core.lib.shared.collections.Generic.DictionaryEntry<String, TValue>) x, (com.belvovio.signature.internal.core.lib.shared.collections.Generic.DictionaryEntry<String, TValue>) y);
	}
	
}
