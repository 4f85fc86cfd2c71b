/*
 * Keeps two 16-bit values, value and extra, each set by its own setter after the base header is
 * copied.
 */
package com.belvovio.signature.internal.records;

/** Represents pair of short parameters. */
public class PointShortRecord extends RecordBase
{
	private short value;
	private short extra;

	public PointShortRecord(RecordBase baseRecord)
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
