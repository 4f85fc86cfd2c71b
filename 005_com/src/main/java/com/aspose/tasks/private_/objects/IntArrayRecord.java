/*
 * Holds a start index and an int array whose length is tracked separately.
 */
package com.aspose.tasks.private_.objects;

public final class IntArrayRecord extends DataStructure
{
	private int start;
	private int length;
	private int[] values;

	public final void setStart(int value)
	{
		this.start = value;
	}

	public final int getLength()
	{
		return this.length;
	}

	public final void setLength(int value)
	{
		this.length = value;
	}

	/**
	 * Overwrites length with the array's length; a null array throws NullPointerException.
	 */
	public final void setValues(int[] value)
	{
		this.values = value;
		this.length = (values.length);
	}
}
