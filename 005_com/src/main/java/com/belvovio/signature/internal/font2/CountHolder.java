/*
 * A mutable int box; FontStreamLoader stores a subrBias result in it.
 */
package com.belvovio.signature.internal.font2;

class CountHolder
{
	private int value;
	
	public final int getValue()
	{
		return value;
	}
	
	public final void setValue(int value)
	{
		this.value = value;
	}
}
