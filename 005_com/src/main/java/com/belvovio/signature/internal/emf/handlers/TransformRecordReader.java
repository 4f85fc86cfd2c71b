/*
 * Wraps the generic record in an ObjectRecord and fills its object data from PixelFormatReader,
 * which consumes the body from the stream. No other field is read here.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.ObjectRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.emf.readers.PixelFormatReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;

public class TransformRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		ObjectRecord objectRecord = new ObjectRecord(recordArr[0]);
		// PixelFormatReader alone decides how many bytes are consumed, so the stream position
		// after this call depends on it.
		objectRecord.setObjectData(PixelFormatReader.readPixelFormat(binaryReader));
		recordArr[0] = objectRecord;
		return true;
	}
}
