package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.wmf.records.ShortValueRecord;

/**
 * META_INVERTREGION record; holds the region index and adds no drawing of its
 * own.
 */
public final class ReservedRecord extends ShortValueRecord
{

	@Override
	public int getRecordNumber()
	{
		// Only the record number is overridden; read, write and processing come from
		// ShortValueRecord.
		return 298;
	}
}
