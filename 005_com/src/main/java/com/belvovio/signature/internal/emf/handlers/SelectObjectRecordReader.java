/*
 * Decodes a record whose body is a single point into a TransformStateRecord that wraps the generic
 * record and then replaces it in recordArr[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.TransformStateRecord;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;

public class SelectObjectRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		TransformStateRecord transformStateRecord = new TransformStateRecord(recordArr[0]);
		// Exactly one point is consumed from the stream; no other field is read.
		transformStateRecord.writeTo(PointReader.readPoint(binaryReader).copy());
		recordArr[0] = transformStateRecord;
		return true;
	}
}
