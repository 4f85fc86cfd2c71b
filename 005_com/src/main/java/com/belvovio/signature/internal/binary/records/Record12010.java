/*
 * A BinaryRecord created with record type 12010.
 */
package com.belvovio.signature.internal.binary.records;

public class Record12010 extends BinaryRecord
{
	Record12010()
	{
		super(12010);
	}
}
