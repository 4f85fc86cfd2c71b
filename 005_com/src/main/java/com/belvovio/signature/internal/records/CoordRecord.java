/*
 * Holds two 16-bit values, value and extra, set after the constructor copies handle, type and size
 * from a base record.
 */
package com.belvovio.signature.internal.records;

public class CoordRecord extends RecordBase
{
	private short value;
	private short extra;

	public CoordRecord(RecordBase baseRecord)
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
