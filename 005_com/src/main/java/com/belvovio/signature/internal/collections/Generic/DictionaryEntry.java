package com.belvovio.signature.internal.collections.Generic;

import com.belvovio.signature.internal.core.adapted.shared.interop.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.adapted.shared.interop.types.ObjectFactory;
import com.belvovio.signature.internal.core.adapted.shared.interop.types.TypeHelper;

import static com.belvovio.signature.internal.core.adapted.shared.ms.System.ObjectHelper.objectEquals;
import static com.belvovio.signature.internal.core.adapted.shared.ms.System.ObjectHelper.referenceEquals;
import static com.belvovio.signature.internal.core.adapted.shared.ms.System.StringHelper.concatAll;

/**
 * Mutable key and value pair. Copy and clone are shallow, so the copy shares the same key and
 * value objects.
 */
public class DictionaryEntry<TKey, TValue> extends ArrayEnumeratorBase
{
	private TKey key;
	private TValue value;

	/**
	 Gets a key of dictionary entry.

	 @return A key of dictionary entry.
	 */
	public TKey getKey()
	{
		return this.key;
	}

	/**
	 Gets a value of dictionary entry.

	 @return A value of dictionary entry.
	 */
	public TValue getValue()
	{
		return this.value;
	}

	/**
	 Create a dictionary entry instance.

	 @param key The item key.
	 @param value The item value.
	 */
	public DictionaryEntry(TKey key, TValue value)
	{
		this.key = key;
		this.value = value;
	}

	/**
	 Returns the string representation of the current object.

	 @return The string representation of the current object
	 */
	@Override
	public String toString()
	{
		return concatAll("[", getKey() != null ? getKey().toString() : "", ", ",
				getValue() != null ? getValue().toString() : "", "]");
	}

	/**
	 * Overwrites both fields of other. Neither key nor value is copied deeply.
	 */
	public void copyTo(DictionaryEntry other)
	{
		other.key = this.key;
		other.value = this.value;
	}

	/**
	 Creates a copy of an object. The copy can be a deep or a shallow copy.

	 @return A shallow copy of an object.
	 */
	public DictionaryEntry copy()
	{
		DictionaryEntry result = new DictionaryEntry();
		copyTo(result);
		return result;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	/**
	 Creates a shallow copy of an object.

	 @return A shallow copy of an object.
	 */
	@Override
	public Object Clone()
	{
		return copy();
	}

	/**
	 * Two entries are equal when their keys match and their values match, both compared with
	 * objectEquals.
	 */
	private boolean equalsEntry(DictionaryEntry other)
	{
		return objectEquals(other.key, this.key) && objectEquals(other.value, this.value);
	}

	/**
	 Returns a value indicating whether two instances of Entry<K, V> are equal.

	 @param o The value to compare.
	 @return A value indicating whether two instances of Entry<K, V> are equal.
	 */
	@Override
	public boolean equals(Object o)
	{
		assert o != null;
		if (referenceEquals(null, o))
			return false;
		if (referenceEquals(this, o))
			return true;
		if (!(o instanceof DictionaryEntry))
			return false;
		return equalsEntry((DictionaryEntry) o);
	}

	/**
	 Returns the hash code for this instance.

	 @return A 32-bit signed integer that is the hash code for this instance.
	 */
	@Override
	public int hashCode()
	{
		int hash;
		// A null key or value hashes as 0. Example: key hash 1 and value hash 2 give 31 * 1 + 2 =
		// 33.
		hash = this.key != null ? this.key.hashCode() : 0;
		hash = 31 * hash + (this.value != null ? this.value.hashCode() : 0);
		return hash;
	}

	/**
	 * Used by copy and by the registered factory, and leaves key and value null.
	 */
	public DictionaryEntry() {
	}

	// Registers a factory so that instances can be created by type
	static
	{
		TypeHelper.register(DictionaryEntry.class, new ObjectFactory()
		{
			public DictionaryEntry newInstance()
			{
				return new DictionaryEntry();
			}

			@Override
			public Object createInstance()
			{
				return newInstance();
			}
		});
	}
}
