/*
 * Reads a SizedRecord whose only field, its size, is one 32-bit integer fetched through
 * PrimitiveReader.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.SizedRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

class RecordFactory {
	public static SizedRecord readRecord(BinaryReader reader) {
		SizedRecord result = new SizedRecord();
		result.setSize(PrimitiveReader.readInt32(reader));
		return result;
	}
}
