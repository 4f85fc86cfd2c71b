/*
 * Decodes a record body made of a bounding rectangle and two points into a ViewportRecord built
 * from the generic record already in recordArr[0]. The one-element array is an in/out slot: the
 * generic record goes in, the typed record replaces it, and returning true reports that the record
 * was handled.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.ViewportRecord;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class ArcRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		ViewportRecord viewportRecord = new ViewportRecord(recordArr[0]);
		viewportRecord.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
		// Stream order decides the roles: the first point read is stored as the start transform
		// and the second as the end transform.
		viewportRecord.writeStartTransformTo(PointReader.readPoint(binaryReader).copy());
		viewportRecord.writeEndTransformTo(PointReader.readPoint(binaryReader).copy());
		recordArr[0] = viewportRecord;
		return true;
	}
}
