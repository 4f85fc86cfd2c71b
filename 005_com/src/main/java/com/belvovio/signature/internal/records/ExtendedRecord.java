/*
 * Adds flags, mode, style and a payload to a BoundsRecord, and tests its header in isValid.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.core.common.shared.imaging.structures.RecordPayload;

public class ExtendedRecord extends BoundsRecord
{
	private short flags;
	private short mode;
	private short style;
	private RecordPayload payload;

	public ExtendedRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setFlags(short value)
	{
		flags = value;
	}

	public final void setMode(short value)
	{
		mode = value;
	}

	public final void setStyle(short value)
	{
		style = value;
	}

	public final void setPayload(RecordPayload value)
	{
		payload = value;
	}

	/**
	 * True when the unsigned handle differs from the type's high byte plus 3; type 0x0A41 gives 10
	 * + 3 = 13, so handle 13 yields false.
	 */
	public final boolean isValid()
	{
		return (getHandle() & 0xFFFFFFFFL) != ((getType() & 0xFFFF) >> 8) + 3;
	}
}
