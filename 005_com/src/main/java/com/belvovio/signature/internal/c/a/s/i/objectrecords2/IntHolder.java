package com.belvovio.signature.internal.c.a.s.i.objectrecords2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;

import java.io.IOException;

/* 
RecordID 0x30 
*/
public final class IntHolder extends com.belvovio.signature.internal.c.a.s.i.fq.Record {

	/**
	 * A single little-endian int. With no processRecord override, it is only read and written
	 * back.
	 */
	int value;

	/**
	 * @param data
	 *            The byte array containing the raw data of this record.
	 * @param start
	 *            The position where the body of the record starts.
	 * @param size
	 *            the size of the body
	 * @throws MetafileException
	 * @throws IOException
	 */
	@Override
    public void readBody(byte[] data, int start, int size) throws com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException, IOException {
		// Reads exactly 4 bytes regardless of size, matching getBodySize.
		value = LittleEndianUtil.readInt(data, start);
	}

	@Override
	public int getRecordNumber() {
		return 48;
	}

	@Override
	public int getBodySize() {
		return 4;
	}

	@Override
	public int write(byte[] data, int start) {
        LittleEndianUtil.writeInt(data, start, value);
        start += 4;

		return start;
	}
}
