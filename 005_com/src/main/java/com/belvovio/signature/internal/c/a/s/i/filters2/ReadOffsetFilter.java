/*
 * Replaces the header in slot 0 with an IntRecord built from it, storing one 32-bit integer from
 * the stream as its count; nothing else is read, so the stream advances four bytes, and the result
 * is always true.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.IntRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordHeader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ReadOffsetFilter extends RecordHandler {

	@Override
	public boolean readRecords(RecordHeader[] records, RandomAccessStream stream) {
		IntRecord record = new IntRecord(records[0]);
		BinaryReader reader = new BinaryReader(stream);
		record.setCount(reader.readInt32());
		records[0] = record;
		return true;
	}
}
