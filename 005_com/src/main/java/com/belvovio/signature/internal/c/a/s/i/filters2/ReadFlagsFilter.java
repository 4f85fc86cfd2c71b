/*
 * Replaces the header in slot 0 with a ScaleRecord built from it, whose scale is one
 * single-precision float read at the current stream position; the stream advances by those four
 * bytes and the method always returns true.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordHeader;
import com.belvovio.signature.internal.c.a.s.i.records4.ScaleRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ReadFlagsFilter extends RecordHandler {

	@Override
	public boolean readRecords(RecordHeader[] records, RandomAccessStream stream) {
		ScaleRecord record = new ScaleRecord(records[0]);
		BinaryReader reader = new BinaryReader(stream);
		record.setScale(reader.readSingle());
		records[0] = record;
		return true;
	}
}
