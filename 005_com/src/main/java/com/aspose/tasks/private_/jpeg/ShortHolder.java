/*
 * Holds a mutable eight-element short array, replaceable through setValues, and a boolean flag
 * that starts true.
 */
package com.aspose.tasks.private_.jpeg;

public class ShortHolder
{
	private short[] values = new short[8];
	private boolean flag;

	public ShortHolder()
	{
		setFlag(true);
	}

	public boolean getFlag()
	{
		return flag;
	}

	public void setFlag(boolean value)
	{
		flag = value;
	}

	public short[] getValues()
	{
		return values;
	}

	public void setValues(short[] value)
	{
		values = value;
	}
}
