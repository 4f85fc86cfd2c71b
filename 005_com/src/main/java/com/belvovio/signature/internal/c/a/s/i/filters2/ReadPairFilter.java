/*
 * Replaces the header in slot 0 with a SizeRecord whose width and height are two consecutive
 * single-precision floats, width read first, so swapping the two reads would swap the dimensions;
 * the method always returns true.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordHeader;
import com.belvovio.signature.internal.c.a.s.i.records4.SizeRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ReadPairFilter extends RecordHandler {

	@Override
	public boolean readRecords(RecordHeader[] records, RandomAccessStream stream) {
		SizeRecord record = new SizeRecord(records[0]);
		BinaryReader reader = new BinaryReader(stream);
		record.setWidth(reader.readSingle());
		record.setHeight(reader.readSingle());
		records[0] = record;
		return true;
	}
}
