/*
 * Adds a brush index and a brush style, both set only through setters, to the header copied from a
 * base record.
 */
package com.belvovio.signature.internal.records;

public class BrushIndexRecord extends RecordBase
{
	private int brushIndex;
	private short brushStyle;

	public BrushIndexRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setBrushIndex(int value)
	{
		brushIndex = value;
	}

	public final void setBrushStyle(short value)
	{
		brushStyle = value;
	}
}
