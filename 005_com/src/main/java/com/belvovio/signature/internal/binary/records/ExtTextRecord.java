package com.belvovio.signature.internal.binary.records;

/**
 * Packed record of type 61470.
 */
class ExtTextRecord extends PackedRecord
{
	/**
	 * Initializes a new instance of this class.
	 */
	ExtTextRecord()
	{
		super(61470, (short) 0x6E0);
	}
}
