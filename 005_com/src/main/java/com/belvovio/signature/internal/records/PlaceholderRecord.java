/*
 * Adds nothing; its constructor only copies the base record's header.
 */
package com.belvovio.signature.internal.records;

public class PlaceholderRecord extends RecordBase
{
	public PlaceholderRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}
}
