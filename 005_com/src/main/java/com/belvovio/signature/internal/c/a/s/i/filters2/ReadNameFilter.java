/*
 * Wraps the first header as a TransformRecord and fills its matrix from one rectangle read from
 * the stream, turned into an array and handed to copyMatrixTo; the record then takes the header's
 * place in slot 0.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectangleReader;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordHeader;
import com.belvovio.signature.internal.c.a.s.i.records4.TransformRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ReadNameFilter extends RecordHandler {

	@Override
	public boolean readRecords(RecordHeader[] records, RandomAccessStream stream) {
		TransformRecord record = new TransformRecord(records[0]);
		BinaryReader reader = new BinaryReader(stream);

		// Flag 14 on the record picks the rectangle encoding: EmfPlusRectReader when set,
		// EmfPlusRectangleReader otherwise, each reading one value at the current position.
		if (record.isFlag14()) {
			record.copyMatrixTo(EmfPlusRectReader.readRect(reader).toArray());
		} else {
			record.copyMatrixTo(EmfPlusRectangleReader.readRectangle(reader).toArray());
		}

		records[0] = record;
		return true;
	}
}
