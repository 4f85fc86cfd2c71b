/*
 * Counts how many times each object was passed to increment, keyed in an ObjectIntMap; contains
 * and keys report which objects have been seen, and reset forgets them all.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ObjectIntMap;

/// <summary>
/// Similar to Dictionary, but optimized for storing number of references.
/// </summary>
final class ReferenceCounter
{
	private ObjectIntMap counts = new ObjectIntMap();

	/// <summary>
	/// Resets the counter.
	/// </summary>
	final void reset()
	{
		this.counts.clear();
	}

	/// <summary>
	/// Increments the reference count for the value.
	/// </summary>
	/// <param name="value">The value.</param>
	final void increment(Object value)
	{
		int count;
		// A present key is overwritten with its count plus one and an absent key is added with 1,
		// so two calls on a new value leave 2.
		if (!ObjectIntMap.isAbsent(count = this.counts.get(value)))
			this.counts.set(value, ++count);
		else
			this.counts.addTo(value, 1);
	}

	/// <summary>
	/// Determines whether the value is stored in the dictionary.
	/// </summary>
	/// <param name="value">The value.</param>
	/// <returns>
	/// <c>true</c> if the value is stored in the dictionary; otherwise, <c>false</c>.
	/// </returns>
	final boolean contains(Object value)
	{
		return this.counts.containsKey(value);
	}

	/// <summary>
	/// Returns values that are stored in the dictionary.
	/// </summary>
	/// <returns>Collection of values.</returns>
	final Iterable keys()
	{
		return this.counts.keys();
	}
}
