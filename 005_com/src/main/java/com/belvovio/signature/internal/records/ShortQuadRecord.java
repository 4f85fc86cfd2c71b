/*
 * Stores four shorts, value1 to value4, written one at a time after the base header is copied;
 * none is read back here.
 */
package com.belvovio.signature.internal.records;

/** Represents four 16-bit parameters. */
public class ShortQuadRecord extends RecordBase
{
	private short value1;
	private short value2;
	private short value3;
	private short value4;

	public ShortQuadRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setValue1(short value)
	{
		this.value1 = value;
	}

	public final void setValue2(short value)
	{
		this.value2 = value;
	}

	public final void setValue3(short value)
	{
		this.value3 = value;
	}

	public final void setValue4(short value)
	{
		this.value4 = value;
	}
}
