package com.belvovio.signature.internal.binary.records;

/**
 * Stream part record of type 61467.
 */
class FontRecord extends StreamPart
{
	/**
	 * Initializes a new instance of this class.
	 */
	FontRecord()
	{
		super(61467, (short) 0x216);
	}
}
