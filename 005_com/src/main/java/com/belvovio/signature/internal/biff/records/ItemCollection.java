/*
 * Holds ItemEntry objects in insertion order for a RenderContext2 owner, with defaultName taken
 * from ExportContext.DEFAULT_NAME. addItem appends an entry and returns its index for getItem.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.compat.system.collections.ArrayLists;

public class ItemCollection extends Collection2
{
	String defaultName;
	RenderContext2 owner;
	
	ItemCollection(RenderContext2 source)
	{
		owner = source;
		defaultName = ExportContext.DEFAULT_NAME;
	}
	
	public ItemEntry getItem(int index)
	{
		return (ItemEntry)InnerList.get(index);
	}
	
	int addItem(ItemEntry ref)
	{
		ArrayLists.add(InnerList, ref);
		return getCount() - 1;
	}

	@Override
	public Object get(int index) {
		return getItem(index);
	}
}
