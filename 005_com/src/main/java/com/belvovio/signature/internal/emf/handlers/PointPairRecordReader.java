/*
 * Decodes a record of bounds plus two points into a PolyBezier16Record. The bounds, a start point
 * and an end point are read in that order and passed to the record's copy methods. Reading order
 * matters: the first point read becomes the start point and the second becomes the end point.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PolyBezier16Record;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class PointPairRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		PolyBezier16Record polyBezier16Record = new PolyBezier16Record(recordArr[0]);
		polyBezier16Record.copyBoundsTo(RectangleReader.readRectangle(binaryReader).toRectangle());
		polyBezier16Record.copyStartPointTo(PointReader.readPoint(binaryReader).copy());
		polyBezier16Record.copyEndPointTo(PointReader.readPoint(binaryReader).copy());
		recordArr[0] = polyBezier16Record;
		return true;
	}
}
