/*
 * Pairs an int value with a short extra over the copied header; both default to 0 and are set
 * separately.
 */
package com.belvovio.signature.internal.records;

/** Represents pair of the parameters of different size: int and short. */
public class SizeShortRecord extends RecordBase
{
	private int value;
	private short extra;

	public SizeShortRecord(RecordBase baseRecord)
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
