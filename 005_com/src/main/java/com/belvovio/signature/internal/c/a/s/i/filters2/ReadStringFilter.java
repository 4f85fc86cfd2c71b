/*
 * Wraps the first header as a RectRecord, reads a 32-bit width and height, then reads an array of
 * rectangles whose length is the height value and stores it, wrapped as a SystemArray, as the
 * record's stream before putting the record in slot 0.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectangleReader;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordHeader;
import com.belvovio.signature.internal.c.a.s.i.records4.RectRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class ReadStringFilter extends RecordHandler {

	@Override
	public boolean readRecords(RecordHeader[] records, RandomAccessStream stream) {
		RectRecord record = new RectRecord(records[0]);
		BinaryReader reader = new BinaryReader(stream);
		record.setWidth(reader.readInt32());
		record.setHeight(reader.readInt32());

		// Height must be set before this branch because it is the element count; flag 14 selects
		// EmfPlusRectReader, otherwise EmfPlusRectangleReader, so a height of 3 reads three
		// rectangles in whichever encoding is chosen.
		if (record.isFlag14()) {
			record.setStream(SystemArray
					.wrap(EmfPlusRectReader.readRectArray(record.getHeight(), reader)));
		} else {
			record.setStream(SystemArray.wrap(
					EmfPlusRectangleReader.readRectangleArray(record.getHeight(), reader)));
		}

		records[0] = record;
		return true;
	}
}
