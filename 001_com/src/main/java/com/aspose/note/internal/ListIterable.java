/*
 * Adapts a generic list to Iterable; each iterator() call returns a new IdentityListIterator over
 * the same live list.
 */
package com.aspose.note.internal;

import com.aspose.note.system.collections.Generic.IGenericList;

import java.util.Iterator;

final class ListIterable implements Iterable
{
	final IGenericList list;

	ListIterable(IGenericList list)
	{
		this.list = list;
	}

	@Override
	public Iterator iterator() 
	{
		return new IdentityListIterator(this, list);
	}
}
