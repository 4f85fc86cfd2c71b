package com.belvovio.signature.internal.collections.Generic;

/**
 * Minimal collection contract: size, add, clear, membership test and copy into an array.
 */
public interface GenericCollection<T> extends GenericSource<T>
{
    int size();

    void addItem(T item); //Add item

    void clear(); //Clear all items

    boolean containsItem(T item); //Check if item exists in collection

    void copyToTArray(T[] array, int index); //Copy the content of the collection to provided array
}
