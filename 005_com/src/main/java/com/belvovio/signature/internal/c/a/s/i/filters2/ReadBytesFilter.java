/*
 * Turns the header in the first slot into a PointerRecord whose frame is a six-float matrix read
 * by ColorReader at the current stream position. The typed record then goes back into slot 0 and
 * the method reports success.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.ColorReader;
import com.belvovio.signature.internal.c.a.s.i.records4.PointerRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordHeader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ReadBytesFilter extends RecordHandler {

	@Override
	public boolean readRecords(RecordHeader[] records, RandomAccessStream stream) {
		PointerRecord record = new PointerRecord(records[0]);
		BinaryReader reader = new BinaryReader(stream);
		record.setFrame(ColorReader.readColor(reader));
		records[0] = record;
		return true;
	}
}
