/*
 * Holds one int, written by setValue, beside the handle, type and size copied from a base record.
 */
package com.belvovio.signature.internal.records;

/// <summary>
/// Represent a single parameter that contain integer value passed in the next 32 bits.
/// </summary>
public class IntValueRecord extends RecordBase
{
	private int value;

	public IntValueRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setValue(int value)
	{
		this.value = value;
	}
}
