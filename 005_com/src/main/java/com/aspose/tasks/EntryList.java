/*
 * Presents an IObjectCollection of RangeEntry items as a java.util.List tied to one Resource.
 * Adding sets the entry's owner to that resource, and removing or clearing sets it back to null,
 * so every entry held here points at the owner. The untyped List methods forward to the typed ones
 * and cast their arguments.
 */
package com.aspose.tasks;

import java.util.AbstractList;
import java.util.Iterator;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections.generic.ObjectList;

public class EntryList extends AbstractList
{
	private final IObjectCollection<RangeEntry> entries;

	private final Resource owner;

	EntryList(Resource owner)
	{
		this.owner = owner;
		this.entries = new ObjectList();
	}

	/**
	 * The given collection is used directly as backing storage, so changes made through this list
	 * show up in it.
	 */
	EntryList(Resource owner, IObjectCollection<RangeEntry> entries)
	{
		this.owner = owner;
		this.entries = entries;
	}

	public boolean addEntry(RangeEntry value)
	{
		// Any exception from setting the owner or appending is swallowed and reported as false;
		// the owner may already be set when the append fails.
		try
		{
			value.setOwner(owner);
			entries.append(value);

			return true;
		}
		catch (Exception ex)
		{
			return false;
		}
	}

	@Override
	public void clear()
	{

		// Owners are released before the collection is emptied, because afterwards the entries can
		// no longer be reached from here.
		final Iterator entry = entries.getGenericEnumerator();

		while (entry.hasNext())
		{
			((RangeEntry) entry.next()).setOwner((Resource) null);
		}

		entries.clear();
	}

	public RangeEntry getEntry(int index)
	{
		return entries.getAt(index);
	}

	@Override
	public Iterator<RangeEntry> iterator()
	{
		return entries.getGenericEnumerator();
	}

	public RangeEntry removeEntry(int index)
	{
		RangeEntry value = entries.getAt(index);

		value.setOwner((Resource) null);

		entries.removeAt(index);

		return value;
	}

	public RangeEntry setEntry(int index, RangeEntry value)
	{
		RangeEntry old = entries.getAt(index);

		entries.setAt(index, value);

		return old;
	}

	@Override
	public int size()
	{
		return entries.size();
	}

    @Override
    public Object remove(int index)
    {
        return removeEntry(index);
    }

    @Override
    public Object set(int index, Object element)
    {
        // A non-RangeEntry element throws ClassCastException here, before anything is stored.
        return setEntry(index, (RangeEntry)element);
    }

    @Override
    public Object get(int index)
    {
        return getEntry(index);
    }

    @Override
    public boolean add(Object element)
    {
        return addEntry((RangeEntry)element);
    }
}
