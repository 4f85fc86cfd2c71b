/*
 * Decodes bounds, a count and that many 32-bit points into a PolygonRecord. The result replaces
 * the generic record in recordArr[0], and the method returns true.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PolygonRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class PolygonRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		PolygonRecord polygonRecord = new PolygonRecord(recordArr[0]);
		polygonRecord.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
		// The count is read first as an argument; PointReader then reads that many points, which
		// the record keeps through setTransforms.
		polygonRecord.setTransforms(PointReader.readPointArray(binaryReader.readInt32(), binaryReader));
		recordArr[0] = polygonRecord;
		return true;
	}
}
