/*
 * Parses a poly-draw record with 16-bit points: a bounding rectangle, a point count, the points,
 * then one type byte per point. The count is checked against the bytes left in the record before
 * any array is read, and the finished PolyDraw16 replaces the caller's record in the one-element
 * array.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PolyDraw16;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ShortPointReader;

public class PolyDrawRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		// end of the record, measured from its 8-byte type and size header
		long recordEnd = binaryReader.getStream().getPosition() - 8 + recordArr[0].getSize();
		PolyDraw16 polyDraw16 = new PolyDraw16(recordArr[0]);
		// The rectangle comes first in the body, so it must be read before the count to keep the
		// stream aligned.
		polyDraw16.writeTo(RectangleReader.readRectangle(binaryReader));
		int count = binaryReader.readInt32();
		// each point takes four bytes and its type one byte more
		if (count < 0 || count * 5L > recordEnd - binaryReader.getStream().getPosition()) {
			throw new IllegalArgumentException("Point count exceeds the record size");
		}
		polyDraw16.setPoints(ShortPointReader.readShortPointArray(count, binaryReader));
		// Types follow all the points rather than sitting next to each one, so they are read as a
		// second block of the same count.
		polyDraw16.setAbTypes(readAbTypes(count, binaryReader));
		recordArr[0] = polyDraw16;
		return true;
	}

	/**
	 * Reads one type byte per point, and the caller must already have checked count against the
	 * remaining record length.
	 */
	public static byte[] readAbTypes(int count, BinaryReader binaryReader) {
		return binaryReader.readBytes(count);
	}
}
