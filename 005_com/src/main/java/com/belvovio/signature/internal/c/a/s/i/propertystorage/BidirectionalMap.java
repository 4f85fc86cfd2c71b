/*
 * Keeps a two-way association in two dictionaries, one per direction, so a value is found from its
 * key and a key from its value. Entries are only added, never replaced or removed.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;

public class BidirectionalMap<Type1, Type2>
{
	private Dictionary2<Type1, Type2> forward = new Dictionary2<Type1, Type2>();
	private Dictionary2<Type2, Type1> reverse = new Dictionary2<Type2, Type1>();

	/**
	 * Each direction is checked separately, so the first pairing for a key wins: after add(a, x)
	 * and add(a, y), get(a) gives x but getByValue(y) gives a.
	 */
	public void add(Type1 t1, Type2 t2)
	{
		boolean forwardExist = forward.containsKey(t1);
		boolean reverseExist = reverse.containsKey(t2);

		if (!forwardExist)
		{
			forward.set_Item(t1, t2);
		}
		if (!reverseExist)
		{
			reverse.set_Item(t2, t1);
		}
	}

	public boolean containsKey(Type1 t1)
	{
		return forward.containsKey(t1);
	}

	public Type2 getOrDefault(Type1 t1, Type2 t2)
	{
		Type2[] value = (Type2[]) new Object[] {null};
		boolean result = forward.tryGetValue(t1, value);
		return result ? value[0] : t2;
	}

	public Type2 get(Type1 t1)
	{
		Type2[] value = (Type2[]) new Object[] {null};
		boolean result = forward.tryGetValue(t1, value);
		if (result)
			return value[0];
		else
			throw new IndexOutOfRangeException();
	}

	public Type1 getByValue(Type2 t2)
	{
		Type1[] value = (Type1[]) new Object[] {null};
		boolean result = reverse.tryGetValue(t2, value);
		if (result)
			return value[0];
		else
			throw new IndexOutOfRangeException();
	}
}
