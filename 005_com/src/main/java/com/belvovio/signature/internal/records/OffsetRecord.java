/*
 * Keeps an int value and a short extra with the copied header; neither is validated or read back
 * here.
 */
package com.belvovio.signature.internal.records;

/** Represents a pair of parameters whose size is different. */
public class OffsetRecord extends RecordBase
{
	private int value;
	private short extra;

	public OffsetRecord(RecordBase baseRecord)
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
