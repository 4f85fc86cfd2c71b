/*
 * Decodes a record made of bounds and several polygons with 16-bit coordinates into a
 * PolyPolygon16. After the bounds come the polygon count and a total point count, then one integer
 * per polygon, then the points themselves.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PolyPolygon16;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ShortPointReader;

public class ExtTextOutRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		PolyPolygon16 polyPolygon16 = new PolyPolygon16(recordArr[0]);
		polyPolygon16.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
		int polygonCount = binaryReader.readInt32();
		// Total point count is read but not used
		binaryReader.readInt32();
		// ArrayReader first reads polygonCount integers, and that array is passed to the matrix
		// reader. The points can only be read after the whole counts array.
		polyPolygon16.setPolyPoints(ShortPointReader.readShortPointMatrix(ArrayReader.readIntArray(polygonCount, binaryReader), binaryReader));
		recordArr[0] = polyPolygon16;
		return true;
	}
}
