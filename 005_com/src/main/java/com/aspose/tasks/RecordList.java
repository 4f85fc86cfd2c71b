/*
 * Wraps an ObjectList of CellEntry as a java.util list tied to an owner object. Both constructors
 * give every existing item the owner through setSource, and addItem and addAllItems do the same
 * for new items. The Object-typed AbstractList overrides cast their arguments and delegate to the
 * typed methods.
 */
package com.aspose.tasks;

import java.util.AbstractList;
import java.util.Iterator;

public class RecordList extends AbstractList
{
	private final com.aspose.tasks.private_.collections2.ObjectList<CellEntry> items;
	private final Object owner;

	/**
	 * Keeps the passed list itself rather than a new one, so changes made through either reference
	 * are seen by both.
	 */
	RecordList(com.aspose.tasks.private_.collections2.ObjectList<CellEntry> items, Object owner)
	{
		this.owner = owner;
		this.items = items;
		bindOwner();
	}

	RecordList(Object owner)
	{
		this.owner = owner;
		this.items = new com.aspose.tasks.private_.collections2.ObjectList<CellEntry>();
		bindOwner();
	}

	public boolean addItem(CellEntry item)
	{
		try
		{
			// The owner is set before append, so if append throws, the item keeps the new owner
			// but is not in the list. Either failure returns false instead of throwing.
			item.setSource(owner);
			items.append(item);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	@Override
	public void clear()
	{
		this.items.clear();
	}

	public CellEntry getItem(int index)
	{
		return items.getAt(index);
	}

	@Override
	public Iterator<CellEntry> iterator()
	{
		return this.items.getEnumerator();
	}

	public CellEntry removeItemAt(int idx)
	{
		CellEntry removed = this.items.getAt(idx);
		this.items.removeAt(idx);

		return removed;
	}

	/**
	 * The replacing value is not given the owner, unlike items added through addItem.
	 */
	public CellEntry setItem(int index, CellEntry value)
	{
		CellEntry temp = this.items.getAt(index);
		this.items.setAt(index, value);
		return temp;
	}

	@Override
	public int size()
	{
		return this.items.size();
	}

	void addAllItems(com.aspose.tasks.private_.collections2.IEnumerable<CellEntry> collection)
	{
		Iterator iterator = collection.getIterator();
		while (iterator.hasNext())
		{
			addItem((CellEntry) iterator.next());
		}
	}

	void sortItems()
	{
		// Orders items by String.compareTo of getName, a case-sensitive ordinal comparison.
		this.items.sort(new ItemComparator());
	}

	com.aspose.tasks.private_.collections2.ObjectList<CellEntry> copyItems()
	{
		return new com.aspose.tasks.private_.collections2.ObjectList<CellEntry>(this.items);
	}

	private class ItemComparator extends com.aspose.tasks.private_.collections2.ComparerFactory
	{
		public int compareItems(CellEntry object1, CellEntry object2)
		{
			return object1.getName().compareTo(object2.getName());
		}

		@Override
		public int compare(Object object1, Object object2)
		{
			return compareItems((CellEntry) object1, (CellEntry) object2);
		}
	}

	private void bindOwner()
	{
		Iterator iterator = items.getEnumerator();
		while (iterator.hasNext())
		{
			((CellEntry) iterator.next()).setSource(owner);
		}
	}

	@Override
	public Object remove(int index)
	{
		return removeItemAt(index);
	}

	@Override
	public Object set(int index, Object item)
	{
		return setItem(index, (CellEntry) item);
	}

	@Override
	public Object get(int index)
	{
		return getItem(index);
	}

	@Override
	public boolean add(Object item)
	{
		// The cast runs before addItem, so a non-CellEntry argument raises ClassCastException
		// rather than returning false.
		return addItem((CellEntry) item);
	}
}
