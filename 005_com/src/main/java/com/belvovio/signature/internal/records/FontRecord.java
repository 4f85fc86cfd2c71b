/*
 * Pairs a FontAttribute with two 16-bit values, value1 and value2, on top of the header copied
 * from a base record; all three are set only through setters.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.imaging.structures.FontAttribute;

public class FontRecord extends RecordBase
{
	private FontAttribute font;
	private short value1;
	private short value2;

	public FontRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setFont(FontAttribute value)
	{
		font = value;
	}

	public final void setValue1(short value)
	{
		value1 = value;
	}

	public final void setValue2(short value)
	{
		value2 = value;
	}
}
