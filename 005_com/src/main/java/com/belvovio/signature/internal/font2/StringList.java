/*
 * A CollectionBase list that reads items as strings. Both getString and the overridden get_Item
 * cast the inner item to String, so an item of any other type fails with a ClassCastException.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.CollectionBase;

public class StringList extends CollectionBase
{
	public final String getString(int index)
	{
		return (String) getInnerList().get_Item(index);
	}
	
	@Override
	public Object get_Item(int index)
	{
		return getString(index);
	}
}
