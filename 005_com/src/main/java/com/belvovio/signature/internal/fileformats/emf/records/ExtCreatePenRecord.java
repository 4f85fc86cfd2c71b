package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * Carries only the common fields and adds no state of its own.
 */
public final class ExtCreatePenRecord extends EmfRecordBase
{
	/**
	 * Initializes a new instance of the <see cref="ExtCreatePenRecord"/> class.
	 *
	 * @param record The common record fields.
	 */
	public ExtCreatePenRecord(RecordBase record)
	{
		super(record);
	}
}
