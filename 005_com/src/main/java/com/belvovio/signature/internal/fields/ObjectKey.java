/*
 * Shape key wrapping a KeyObject. Equality needs the exact ObjectKey class and then delegates to
 * the wrapped key, as hashCode and toString do, so the wrapped key must be non-null.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.KeyObject;

class ObjectKey extends ShapeKey2
{
	ObjectKey(KeyObject value)
	{
		this.key = value;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (Adapters.referenceEquals(null, obj))
		{
			return false;
		}
		if (Adapters.referenceEquals(this, obj))
		{
			return true;
		}
		if (obj.getClass() != ObjectKey.class)
		{
			return false;
		}
		ObjectKey key = (ObjectKey)obj;
		return this.key.equals(key.key);
	}
	
	@Override
	public int hashCode()
	{
		return this.key.hashCode();
	}
	
	@Override
	public String toString()
	{
		return this.key.toString();
	}
	
	private KeyObject key;
}
