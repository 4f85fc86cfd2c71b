/*
 * Ordered list of ListItem values with value equality. Two lists are equal when they have the same
 * runtime type and hold equal items in the same order.
 */
package com.aspose.note.internal;

import com.aspose.note.internal.common.Equatable;
import com.aspose.note.internal.common.ObjectHelper;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.IGenericEnumerator;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.collections.IEnumerator;

public class ItemList implements Equatable<ItemList>, IGenericEnumerable<ListItem>
{
	private List<ListItem> items = new List<ListItem>();

	public void addItem(ListItem item)
	{
		items.addItem(item);
	}

	public void add(IGenericEnumerable<ListItem> range)
	{
		items.addRange(range);
	}

	public int size()
	{
		return items.size();
	}

	public ListItem get(int index)
	{
		return items.get_Item(index);
	}

	/**
	 * Returns the same enumerator as iterator, typed as the non-generic interface.
	 */
	public IEnumerator getEnumerator()
	{
		return iterator();
	}

	@Override
	public IGenericEnumerator<ListItem> iterator()
	{
		return items.iterator();
	}

	public boolean contentEquals(ItemList other)
	{
		// Identity is checked first, then null, then the items in order; unlike equals, this does
		// not check the runtime type.
		if (ObjectHelper.referenceEquals(this, other))
		{
			return true;
		}
		if (ObjectHelper.referenceEquals(null, other))
		{
			return false;
		}
		return CollectionHelper.sequenceEquals(items, other.items);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		// The exact runtime type must match, so a subclass instance is never equal to a plain
		// ItemList.
		if (!ObjectHelper.getType(obj).isEquivalentTo(ObjectHelper.getType(this)))
		{
			return false;
		}
		return contentEquals((ItemList) obj);
	}

	@Override
	public int hashCode()
	{
		return items != null ? items.hashCode() : 0;
	}
}
