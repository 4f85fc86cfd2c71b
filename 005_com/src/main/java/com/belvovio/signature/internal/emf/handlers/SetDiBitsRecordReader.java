/*
 * Decodes bounds, a polygon count, an unused total, one point count per polygon and then all the
 * 32-bit points into a PolyPolygon.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PolyPolygon;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class SetDiBitsRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		PolyPolygon polyPolygon = new PolyPolygon(recordArr[0]);
		polyPolygon.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
		int polygonCount = binaryReader.readInt32();
		// Total point count is read but not used
		binaryReader.readInt32();
		// The per-polygon counts must be read before the points, because the matrix reader takes
		// them as its first argument. The layout matches ExtTextOutRecordReader, which reads
		// 16-bit points instead.
		polyPolygon.setPolyPoints(PointReader.readPointMatrix(ArrayReader.readIntArray(polygonCount, binaryReader), binaryReader));
		recordArr[0] = polyPolygon;
		return true;
	}
}
