/*
 * Decodes bounds, a count and that many 16-bit points into a PolyTextRecord, which stores the
 * points through setTransforms.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PolyTextRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ShortPointReader;

public class PolyPolylineRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		PolyTextRecord polyTextRecord = new PolyTextRecord(recordArr[0]);
		polyTextRecord.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
		// The count argument is evaluated before ShortPointReader runs, so the count is consumed
		// before the points. The points here are 16-bit, not the 32-bit points that
		// PolygonRecordReader reads.
		polyTextRecord.setTransforms(ShortPointReader.readShortPointArray(binaryReader.readInt32(), binaryReader));
		recordArr[0] = polyTextRecord;
		return true;
	}
}
