/*
 * Wraps a boolean as a value node, giving 1.0 or 0.0 as its number, "1" or "0" as its text, and 5
 * as its type code.
 */
package com.belvovio.signature.internal.fields;

final class BooleanValue extends ValueNode
{
	private boolean value;
	
	BooleanValue(boolean value)
	{
		this.value = value;
	}
	
	@Override
	final double getDoubleValue()
	{
		if (this.value)
		{
			return 1.0;
		}
		return 0.0;
	}
	
	@Override
	final boolean getBooleanValue()
	{
		return this.value;
	}
	
	@Override
	final String getValueString()
	{
		if (this.value)
		{
			return "1";
		}
		return "0";
	}
	
	@Override
	final int getType()
	{
		return 5;
	}
}
