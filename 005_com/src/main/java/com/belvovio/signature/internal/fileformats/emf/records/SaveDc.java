/*
 * A field-less record; its no-argument constructor passes 33 to its base.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class SaveDc extends EmfRecordBase
{
	public SaveDc(RecordBase record)
	{
		super(record);
	}

	public SaveDc(){super(33);
	}
}
