/*
 * Decodes bounds, a count and that many 32-bit points into a PolyPolygonRecord, which stores the
 * points through setTransforms.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PolyPolygonRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class PolyBezierRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		PolyPolygonRecord polyPolygonRecord = new PolyPolygonRecord(recordArr[0]);
		polyPolygonRecord.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
		// The count is read inline as an argument, and Java evaluates it before readPointArray
		// runs. So the count is consumed before the points that follow it in the stream.
		polyPolygonRecord.setTransforms(PointReader.readPointArray(binaryReader.readInt32(), binaryReader));
		recordArr[0] = polyPolygonRecord;
		return true;
	}
}
