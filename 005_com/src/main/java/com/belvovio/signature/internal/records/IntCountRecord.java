/*
 * Stores one int, assigned after the constructor copies handle, type and size from the given base
 * record.
 */
package com.belvovio.signature.internal.records;

/**
 * Represents single parameter that contain the integer value passed in the next 32 bits.
 */
public class IntCountRecord extends RecordBase
{
	private int value;

	public IntCountRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setValue(int value)
	{
		this.value = value;
	}
}
