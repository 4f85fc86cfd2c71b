/*
 * Holds two shorts, value and extra, set independently after the constructor copies handle, type
 * and size from a base record.
 */
package com.belvovio.signature.internal.records;

/** Represents pair of parameters, which are passed in the entry. */
public class ShortPairRecord extends RecordBase
{
	private short value;
	private short extra;

	public ShortPairRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setValue(short value)
	{
		this.value = value;
	}

	public final void setExtra(short value)
	{
		extra = value;
	}
}
