/*
 * A BinaryRecord created with record type 14002.
 */
package com.belvovio.signature.internal.binary.records;

public class SubstituteRecord extends BinaryRecord
{
	SubstituteRecord()
	{
		super(14002);
	}
}
