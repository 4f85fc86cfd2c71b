/*
 * Copies every element of a GenericEnumerable into a private list at construction, then walks that
 * copy. Elements added to or removed from the source afterwards are not seen.
 */
package com.belvovio.signature.internal.core.api.shared.impl.enumeration;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericEnumerable;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;

import java.util.Iterator;

public class SnapshotEnumerator implements ObjectEnumerator
{
	private int position;
	
	private GenericList <Object>items = new GenericList<Object>();
	
	public SnapshotEnumerator(GenericEnumerable source)
	{
		// -1 means before the first item. next pre-increments, so with 3 items it returns indices
		// 0, 1 and 2, after which hasNext is false.
		position = -1;
		Iterator enumerator = source.getEnumerator();
		try
		{
			while (enumerator.hasNext())
			{
				Object item = enumerator.next();
				items.addItem(item);
			}
		}
		finally
		{
			// Disposes the source enumerator when it supports Disposable, even if reading fails
			// partway.
			if (TypeHelper.isInstance(enumerator, Disposable.class))
				((Disposable) enumerator).dispose();
		}
	}
	
	@Override
	public final boolean hasNext()
	{
		if (items.size() == 0)
		{
			return false;
		}
		return position + 1 < items.size();
	}
	
	
	@Override
	public final Object next()
	{
		// Past the end this throws InvalidOperationException2 rather than returning null.
		if (hasNext())
		{
			return items.get_Item(++position);
		}
		else
		{
			throw new InvalidOperationException2();
		}
	}
	
	
}
