/*
 * Adds one short to the header copied from a base record; it remains 0 until setValue is called.
 */
package com.belvovio.signature.internal.records;

/** Represents a single parameter that contain a 16-bit value passed in the next word. */
public class ShortRecord extends RecordBase
{
	private short value;

	public ShortRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setValue(short value)
	{
		this.value = value;
	}
}
