package com.belvovio.signature.internal.visio.model;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Abstract object collections class 
 */
public abstract class ObjectCollection implements Iterable
{
    private ArrayList items = new ArrayList();

    /**
     * Returns an enumerator that iterates through the collection
     */
    @Override
    public Iterator iterator()
    {
        return this.getItems().iterator();
    }

    /**
     * Gets the count of the items in the collection
     */
    public int getCount()
    {
        return this.getItems().size();
    }

    /**
     * Is index exists in the collection
     * */
    public boolean isExist(int index)
    {
        // Bounds check that returns false for negative indexes and for any index at or past the
        // size. An empty collection always returns false.
        return index >= 0 && index < this.items.size();
    }

    /**
     * Removes all the items in the collection
     */
    public void clear()
    {
        this.items.clear();
    }

    /**
     * Returns the live list, so subclass changes show up directly in iteration and in getCount.
     */
    protected ArrayList getItems()
    {
        return this.items;
    }
}
