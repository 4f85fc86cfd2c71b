package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Represents the items in a drop down box form field.
 */
public class DropDownItemList implements InheritableAttribute, Iterable<String>
{
    /**
     * Max number of list items should not exceed 25.
     */
    final static int MAX_LIST_ITEMS = 25;
    /**
     * Holds only Strings; get casts each element back.
     */
    private ArrayList items = new ArrayList();

    DropDownItemList()
    {
    }

    /**
     * Returns the number of items.
     */
    public int getCount()
    {
        return this.items.size();
    }

    /**
     * Returns an item by its zero-based index.
     */
    public String get(int index)
    {
        return (String) this.items.get(index);
    }

    /**
     * Sets an item by its zero-based index.
     */
    public void set(int index, String value)
    {
        this.items.set(index, value);
    }

    /**
     * Retrieves the enumerator object which can be used to iterate over the items.
     */
    @Override
    public Iterator iterator()
    {
        return this.items.iterator();
    }

    /**
     * Adds a dropdown item to the end of this collection.
     */
    public int add(String value)
    {
        // Returns the count before the insert. With 3 items the new item gets index 3.
        int index = this.getCount();
        this.insert(index, value);
        return index;
    }

    /**
     * Inserts a dropdown item into this collection at the specified index.
     */
    public void insert(int index, String value)
    {
        // A null value is rejected before the size limit is checked.
        Adapters.requireNonNull(value, "value");

        // The limit is checked before adding, so the 25th item is accepted and the 26th throws.
        // set() replaces in place and is not limited.
        if (this.getCount() >= MAX_LIST_ITEMS)
        {
            throw new IllegalStateException(StringHelper.format("There can be a maximum of {0} items in a dropdown form field.", MAX_LIST_ITEMS));
        }
        // An index above the current count makes ArrayList throw IndexOutOfBoundsException.
        this.items.add(index, value);
    }

    /**
     * Removes all items from this collection.
     */
    public void clear()
    {
        this.items.clear();
    }

    @Override
    @Deprecated
    public boolean isInheritedComplexAttr()
    {
        return false;
    }

    @Override
    @Deprecated
    public InheritableAttribute getParent()
    {
        // Returns a new list holding the same strings, not this list or a parent. Copying through
        // add can never exceed the limit, because the source already obeys it.
        DropDownItemList clone = new DropDownItemList();
        for (String item : this)
        {
            clone.add(item);
        }

        return clone;

    }
}
