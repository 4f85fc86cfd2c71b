/*
 * Holds a single FontAttribute beside the header copied from a base record; setFont stores the
 * given reference itself.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.imaging.structures.FontAttribute;

public class FontRefRecord extends RecordBase
{
	private FontAttribute font;

	public FontRefRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setFont(FontAttribute value)
	{
		font = value;
	}
}
