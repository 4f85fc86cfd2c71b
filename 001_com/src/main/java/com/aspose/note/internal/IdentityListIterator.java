/*
 * Enumerator over a generic list that returns each element unchanged, since convert is the
 * identity, and keeps a reference to the ListIterable it came from.
 */
package com.aspose.note.internal;

import com.aspose.note.system.collections.Generic.IGenericList;

class IdentityListIterator extends GenericEnumeratorBase
{
	final ListIterable owner;

	IdentityListIterator(ListIterable owner, IGenericList list)
	{
		super(list);
		this.owner = owner;
	}

	@Override
	protected Object convert(Object obj)
	{
		return obj;
	}
}
