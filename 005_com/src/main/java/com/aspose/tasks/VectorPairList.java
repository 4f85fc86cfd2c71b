/*
 * Keeps at most five VectorPair items: the copying constructor takes only the first five of its
 * source, and tryAdd refuses a sixth by returning false instead of throwing.
 */
package com.aspose.tasks;

import java.util.Comparator;
import java.util.Iterator;

import com.aspose.tasks.private_.collections.generic.ObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;

public class VectorPairList implements Iterable<VectorPair>
{
	private ObjectCollection<VectorPair> items;
	

	VectorPairList()
	{
		this.items = new ObjectList<VectorPair>(5);
	}

	@SuppressWarnings("unchecked")
	VectorPairList(ObjectCollection<VectorPair> source)
	{
		items = new ObjectList<VectorPair>(5);
		for( int n = 0 ; n < 5 && source.size() > n; n ++)
			items.append(source.getAt(n));
	}

	public int getCount()
	{
		return items.size();
	}

	@SuppressWarnings("unchecked")
	public boolean tryAdd(VectorPair item)
	{
		if (items.size() == 5)
			return false;
		items.append(item);
		return true;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Iterator<VectorPair> iterator()
	{
		return items.getGenericEnumerator();
	}

	VectorPair getAt(int index)
	{
		return items.getAt(index);
	}

	/**
	 * Sorts a new ObjectList built from the items and then swaps it in as the backing list.
	 */
	void sortBy(Comparator<VectorPair> comparer)
	{
		@SuppressWarnings("unchecked")
		ObjectList<VectorPair> list = new ObjectList<VectorPair>(items);
		list.sort(comparer);

        items = list;

	}

	@SuppressWarnings("unchecked")
	ObjectList<VectorPair> copyItems()
	{
		// Builds a new ObjectList on each call, so callers get their own list object.
		return new ObjectList<VectorPair>(items);
	}
}
