/*
 * Copies the header of a base record and adds one int, filled later through setValue.
 */
package com.belvovio.signature.internal.records;

/** Represents single 32-bit parameter. */
public class IntFieldRecord extends RecordBase
{
	private int value;

	public IntFieldRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setValue(int value)
	{
		this.value = value;
	}
}
