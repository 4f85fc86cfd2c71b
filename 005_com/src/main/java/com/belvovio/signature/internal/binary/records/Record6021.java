/*
 * A BinaryRecord created with record type 6021.
 */
package com.belvovio.signature.internal.binary.records;

public class Record6021 extends BinaryRecord
{
	Record6021()
	{
		super(6021);
	}
}
