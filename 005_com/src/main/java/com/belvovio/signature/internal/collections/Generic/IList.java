/*
 * Extends GenericCollection with position-based insertion, removal and indexed get and set.
 */
package com.belvovio.signature.internal.collections.Generic;

public interface IList<T> extends GenericCollection<T>
{
    void insertItem(int index, T item);
    void removeAt(int index);
	T get_Item(int index);
	void set_Item(int index, T value);
}
