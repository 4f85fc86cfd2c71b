/*
 * Adds an int named value and a short named extra to the header copied from the given base record.
 */
package com.belvovio.signature.internal.records;

/** Represents parameters typed short and int. */
public class IntShortRecord extends RecordBase
{
	private int value;
	private short extra;

	public IntShortRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	public final void setExtra(short value)
	{
		extra = value;
	}
}
