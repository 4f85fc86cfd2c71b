package com.belvovio.signature.internal.binary.records;

/**
 * Binary record of type 61722.
 */
public class SaveStateRecord extends BinaryRecord
{
	/**
	 * Initializes a new instance of this class.
	 * 
	 */
	SaveStateRecord()
	{
		super(61722);
	}
}
