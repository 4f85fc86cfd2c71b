/*
 * Stores the four edge coordinates and a reserved word of a clip region; only top and right can be
 * read back.
 */
package com.aspose.tasks.private_.objects;

import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

public class ClipRegion extends ObjectBase
{
	private int left;
	private int top;
	private int right;
	private int bottom;
	private int reserved;

	public final void setLeft(int value)
	{
		this.left = value;
	}
	
	public final int getTop()
	{
		return this.top;
	}
	
	public final void setTop(int value)
	{
		this.top = value;
	}
	
	public final int getRight()
	{
		return this.right;
	}
	
	public final void setRight(int value)
	{
		this.right = value;
	}
	
	public final void setBottom(int value)
	{
		this.bottom = value;
	}
	
	/**
	 * Only zero is accepted; any other value throws ArgumentOutOfRangeException2 before the field
	 * changes, so a failed call keeps the old value.
	 */
	public final void setReserved(int value)
	{
		if (value != 0)
		{
			throw new ArgumentOutOfRangeException2("value");
		}

		this.reserved = value;
	}
}
