/*
 * Keeps one int value on top of the copied header; the value stays 0 until setValue runs.
 */
package com.belvovio.signature.internal.records;

/** Represents a single parameter that contain integer value passed in the next 32 bits. */
public class IntDataRecord extends RecordBase
{
	private int value;

	public IntDataRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setValue(int value)
	{
		this.value = value;
	}
}
