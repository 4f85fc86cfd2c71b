/*
 * Reads and writes values by TypedValueKey, whose first type parameter fixes the value type for
 * each key.
 */
package com.aspose.tasks;

abstract class PropertyAccessor<K>
{
	abstract <T> T get(TypedValueKey<T, K> key);

	abstract <T> void set(TypedValueKey<T, K> key, T value);
}
