/*
 * Builds a record of type 0x1026 with a two-byte payload: the first two bytes that ByteConverter
 * produces for the given unit size.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.platform.system.ByteConverter;

class BiffUnitsRecord extends BiffRecord
{
	BiffUnitsRecord(int unitSize)
	{
		super();

		setRecordType(0x1026);

		setDataSize(2);
		data = new byte[2];
		System.arraycopy(ByteConverter.getBytes(unitSize), 0, data, 0, 2);
	}
}
