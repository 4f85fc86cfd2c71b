/*
 * A header copied from a base record plus one int, which starts at 0 and is set by setValue.
 */
package com.belvovio.signature.internal.records;

/** Represents parameter that contain the integer value passed in the next 32 bits. */
public class IntOnlyRecord extends RecordBase
{
	private int value;

	public IntOnlyRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setValue(int value)
	{
		this.value = value;
	}
}
