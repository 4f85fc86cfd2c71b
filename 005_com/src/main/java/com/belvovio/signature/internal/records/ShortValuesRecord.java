/*
 * Stores eight shorts, value1 to value8, next to the handle, type and size copied from a base
 * record. Each has its own setter, none has a getter here, and any that is never set keeps the
 * default 0.
 */
package com.belvovio.signature.internal.records;

/** Represents 8 short parameters */
public class ShortValuesRecord extends RecordBase
{
	private short value1;
	private short value2;
	private short value3;
	private short value4;
	private short value5;
	private short value6;
	private short value7;
	private short value8;

	public ShortValuesRecord(RecordBase baseRecord)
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

	public final void setValue5(short value)
	{
		this.value5 = value;
	}

	public final void setValue6(short value)
	{
		this.value6 = value;
	}

	public final void setValue7(short value)
	{
		this.value7 = value;
	}

	public final void setValue8(short value)
	{
		this.value8 = value;
	}
}
