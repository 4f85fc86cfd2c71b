package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A collection of MergeRelation objects.
 */
public class MergeRelationCollection implements Iterable<MergeRelation>
{
    /**
     * Relations are kept in insertion order. Null entries are rejected by add.
     */
    private ArrayList<MergeRelation> items;

    public MergeRelationCollection()
    {
        items = new ArrayList<MergeRelation>();
    }

    /**
     * Gets number of elements contained in the collection.
     */
    public int getCount()
    {
        return items.size();
    }

    /**
     * Returns an iterator over the collection.
     * 
     * @return the iterator.
     */
    @Override
    public Iterator<MergeRelation> iterator()
    {
        return items.iterator();
    }

    /**
     * The null check runs before anything is appended, so a failed add leaves the list unchanged.
     */
    public int add(MergeRelation value)
    {
        Adapters.checkNotNull(value, "value");
        return Adapters.addItem(this.items, value);
    }
}
