/*
 * Holds two int values, value and extra, set separately after the constructor copies handle, type
 * and size from a base record.
 */
package com.belvovio.signature.internal.records;

/** Represents pair of the parameters of equal size. */
public class IntPairRecord extends RecordBase
{
	private int value;
	private int extra;

	public IntPairRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	public final void setExtra(int value)
	{
		extra = value;
	}
}
