/*
 * A list of ComponentEntry objects kept in CollectionBase's inner list. Both get and the
 * overridden get_Item cast each item to ComponentEntry.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.CollectionBase;

public class Cell2 extends CollectionBase
{
	Cell2()
	{
	}
	
	public final void add(ComponentEntry value)
	{
		getInnerList().addItem(value);
	}
	
	public final ComponentEntry get(int index)
	{
		return (ComponentEntry) getInnerList().get_Item(index);
	}
	
	@Override
	public Object get_Item(int index)
	{
		return get(index);
	}
}
