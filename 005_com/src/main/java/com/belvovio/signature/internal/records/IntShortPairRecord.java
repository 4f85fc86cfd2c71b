/*
 * Stores an int value and a short extra next to the copied header; each has its own setter and
 * defaults to 0.
 */
package com.belvovio.signature.internal.records;

/** Represents the pair of parameters whose size is different. */
public class IntShortPairRecord extends RecordBase
{
	private int value;
	private short extra;

	public IntShortPairRecord(RecordBase baseRecord)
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
