/*
 * Shape key wrapping one int. Equality needs the exact IntKey class and the same value, so
 * subclasses never match. The hash is the value itself, and the text form comes from
 * NumberFormatter.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;

class IntKey extends ShapeKey2
{
	IntKey(int value)
	{
		this.value = value;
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
		if (obj.getClass() != IntKey.class)
		{
			return false;
		}
		IntKey key = (IntKey)obj;
		if (this.value == key.value)
		{
			return true;
		}
		return false;
	}
	
	@Override
	public int hashCode()
	{
		return this.value;
	}
	
	@Override
	public String toString()
	{
		return NumberFormatter.formatInt(this.value);
	}
	
	private int value;
}
