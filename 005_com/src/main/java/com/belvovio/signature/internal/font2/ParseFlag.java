/*
 * Immutable boolean option handed to font copying; false unless set at construction.
 */
package com.belvovio.signature.internal.font2;

public class ParseFlag
{
	private boolean flag;

	public ParseFlag()
	{
		flag = false;
	}

	public ParseFlag(boolean flag)
	{
		this.flag = flag;
	}

	public final boolean getFlag()
	{
		return flag;
	}
}
