/*
 * Builds a type 0x103D record whose two-byte payload is the first two bytes ByteConverter produces
 * for shortValue.
 */
package com.belvovio.signature.internal.biff.records;

class ShortRecord extends BiffRecord
{
	public ShortRecord(int shortValue)
	{
		this.setRecordType(0x103D);
		this.setDataLength(2);
		data = new byte[2];
		System.arraycopy(com.belvovio.signature.internal.office.biff.records.shared.conversion.ByteConverter.toBytes(shortValue), 0, data, 0, 2);
	}
}
