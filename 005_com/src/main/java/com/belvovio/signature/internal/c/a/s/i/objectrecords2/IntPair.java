package com.belvovio.signature.internal.c.a.s.i.objectrecords2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;

import java.io.IOException;

/* 
RecordID 0x33 
*/
public final class IntPair extends com.belvovio.signature.internal.c.a.s.i.fq.Record {

	/**
	 * Two little-endian ints kept only for round-tripping. This record has no processRecord
	 * override.
	 */
	int first;
	int second;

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
		first = LittleEndianUtil.readInt(data, start);
		start += 4;
		// The second int starts 4 bytes after the first; size is not consulted.
		second = LittleEndianUtil.readInt(data, start);
	}

	@Override
	public int getRecordNumber() {
		return 51;
	}

	@Override
	public int getBodySize() {
		return 8;
	}

	@Override
	public int write(byte[] data, int start) {
		LittleEndianUtil.writeInt(data, start, first);
		start += 4;

		// Written in the same order as readBody, so the 8-byte body round-trips.
		LittleEndianUtil.writeInt(data, start, second);
		start += 4;
		return start;
	}
}
