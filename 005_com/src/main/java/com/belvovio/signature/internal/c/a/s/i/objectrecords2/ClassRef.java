package com.belvovio.signature.internal.c.a.s.i.objectrecords2;

import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;

import java.io.IOException;

/* 
RecordID 0x25 
*/
public final class ClassRef extends com.belvovio.signature.internal.c.a.s.i.fq.Record {

	/**
	 * Index of the object that processRecord makes current. It is read and written as one
	 * little-endian int.
	 */
	int value;

	/**
	 * Reads the body for the current record object
	 * 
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
		// size is ignored; exactly four bytes are read, matching getBodySize.
		value = LittleEndianUtil.readInt(data, start);
	}

	@Override
	public int getRecordNumber() {
		return 37;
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

    @Override
    protected void processRecord(EmfRenderer renderer, com.belvovio.signature.internal.c.a.s.i.emfplus.EmfPlusHeader emfPlusHeader, int recordIndex) throws com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException {
        // Selects the object stored under value in the renderer, such as a font registered by
        // PrefixedRecord.
        renderer.selectObject(value);
    }
}
