/*
 * Adds one int to the copied base header; setValue is the only way to reach it.
 */
package com.belvovio.signature.internal.records;

/**
 * Contains a parameter that is passed in the next 32 bits.
 */
public class IntHolderRecord extends RecordBase
{
	private int value;

	public IntHolderRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setValue(int value)
	{
		this.value = value;
	}
}
