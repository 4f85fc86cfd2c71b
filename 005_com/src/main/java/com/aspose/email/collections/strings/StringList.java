/*
 * Wraps an ItemList as an ordered list of strings: adding, indexed reads, contains and size all go
 * straight to the wrapped list, and iteration returns its enumerable. getSyncRoot hands back this
 * wrapper, not the inner list.
 */
package com.aspose.email.collections.strings;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.system.collections.BigDecimal2;
import com.aspose.email.system.collections.Collection;
import com.aspose.email.system.collections.IndexedList;
import com.aspose.email.system.collections.ItemList;

import java.util.Iterator;

public class StringList implements Collection<String>, IndexedList<String>
{
    private ItemList items;

    public StringList()
    {
    	items = new ItemList();
    }

    public String get_Item(int i)
    {
        return (String) items.get_Item(i);
    }

    @Override
    public int size()
    {
        return items.size();
    }

    public int addItem(String item)
    {
        return items.addItem(item);
    }

    public boolean contains(String item)
    {
        return items.contains(item);
    }

    @Override
    public Object getSyncRoot()
    {
        return this;
    }

    @Override
    public void copyTo(ArrayBase array, int index)
    {
        // An empty list returns early, so the target array and index are never passed to
        // ItemList.copyTo in that case.
        if (items.size() == 0)
            return;
        items.copyTo(array, index);
    }


	@Override
	public BigDecimal2 getEnumerable() {
		return items.getEnumerable();
	}

	@Override
	public Iterator iterator() {
		return getEnumerable();
	}
}
