package com.belvovio.signature.internal.visio.model;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Abstract object collections class 
 */
public abstract class GenericCollection<T> implements Iterable<T>
{
    private ArrayList<T> items = new ArrayList<T>();

    /**
     * Returns an enumerator that iterates through the collection
     */
    @Override
    public Iterator<T> iterator()
    {
        // The iterator runs over the live list. ArrayList iterators fail fast if the list is
        // changed while iterating.
        return this.items.iterator();
    }

    /**
     * Gets a reference to the items inside the collection 
     */
    protected ArrayList<T> getItems()
    {
        // Returns the live backing list rather than a copy. Subclasses add items through it.
        return this.items;
    }

    /**
     * Gets the count of the items in the collection
     */
    public int getCount()
    {
        return this.items.size();
    }

    /**
     * Removes all the items in the collection
     */
    public void clear()
    {
        this.items.clear();
    }
}
