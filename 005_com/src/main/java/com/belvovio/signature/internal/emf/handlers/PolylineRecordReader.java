/*
 * Decodes bounds, a count and that many 16-bit points into a PolyBezierRecord.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PolyBezierRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ShortPointReader;

public class PolylineRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		PolyBezierRecord polyBezierRecord = new PolyBezierRecord(recordArr[0]);
		polyBezierRecord.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
		// The points are read with ShortPointReader, so each coordinate is 16-bit rather than
		// 32-bit. The count argument is evaluated first, which matches its position before the
		// points in the stream.
		polyBezierRecord.setTransforms(ShortPointReader.readShortPointArray(binaryReader.readInt32(), binaryReader));
		recordArr[0] = polyBezierRecord;
		return true;
	}
}
