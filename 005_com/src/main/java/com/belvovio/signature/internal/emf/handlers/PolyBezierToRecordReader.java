/*
 * Decodes bounds, a count, that many 32-bit points and then the same number of per-point type
 * bytes into a PolyDraw.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PolyDraw;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class PolyBezierToRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		PolyDraw polyDraw = new PolyDraw(recordArr[0]);
		polyDraw.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
		// The count is kept in a local because it sizes both the point array and the type bytes.
		// The type bytes are read by PolyDrawRecordReader.readAbTypes only after all the points.
		int count = binaryReader.readInt32();
		polyDraw.setPoints(PointReader.readPointArray(count, binaryReader));
		polyDraw.setAbTypes(PolyDrawRecordReader.readAbTypes(count, binaryReader));
		recordArr[0] = polyDraw;
		return true;
	}
}
