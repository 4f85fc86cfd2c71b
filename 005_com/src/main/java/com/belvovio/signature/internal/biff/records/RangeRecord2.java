/*
 * Serializes a range as a record of type 0x21e that holds firstIndex at bytes 0–3 and lastIndex at
 * bytes 4–7.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.common.system.ByteConverter;

class RangeRecord2 extends RecordBase
{
	RangeRecord2(RangeData range)
	{
		this.type = 0x21e;
		this.data = new byte[8];
		int pos = 0;
		System.arraycopy(ByteConverter.toBytes(range.firstIndex), 0, this.data, pos, 4);
		pos += 4;
		System.arraycopy(ByteConverter.toBytes(range.lastIndex), 0, this.data, pos, 4);
	}
}
