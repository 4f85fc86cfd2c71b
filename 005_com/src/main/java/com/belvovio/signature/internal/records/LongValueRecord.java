/*
 * Stores its single value as a long, set after the constructor copies the base header.
 */
package com.belvovio.signature.internal.records;

/// <summary>
/// Represents single parameter with long data type.
/// </summary>
public class LongValueRecord extends RecordBase
{
	private long value;

	public LongValueRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setValue(long value)
	{
		this.value = value;
	}
}
