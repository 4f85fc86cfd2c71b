/*
 * Pairs an int, handed to the IndexedValue base, with a key of any type that cannot be reassigned.
 */
package com.aspose.tasks;

class KeyedValue<V> extends com.aspose.tasks.IndexedValue
{

	private final V key;

	public KeyedValue( int value, V key) {
		super(value);
		this.key = key;
	}

	public V getKey()
	{
		return key;
	}

}
