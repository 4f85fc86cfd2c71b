/*
 * Adds no state; its constructor only copies the header fields from an already-built base record.
 */
package com.belvovio.signature.internal.records;

/** Represents only contain the information of size, type and handle fields, without additional parameters. */
public class EmptyRecord extends RecordBase
{
	public EmptyRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}
}
