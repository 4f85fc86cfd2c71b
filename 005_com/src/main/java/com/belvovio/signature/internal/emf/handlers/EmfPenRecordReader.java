/*
 * Reads a bounds rectangle, a polyline count, each polyline's point count and then full-width
 * points into a Polyline that replaces recordArr[0]. The layout matches EmfBrushRecordReader,
 * except that points come from PointReader rather than ShortPointReader.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.Polyline;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.parsing.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class EmfPenRecordReader extends EmfRecordParser
{
  @Override 
  public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable)
  {
    Polyline polyline = new Polyline(recordArr[0]);
    polyline.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
    int polylineCount = binaryReader.readInt32();
    // A second 32-bit count is read only to move past it. The per-polyline counts alone shape the
    // matrix.
    binaryReader.readInt32();
    // Counts {4, 1} read 4 points for the first row and 1 for the second, in stream order.
    polyline.setPolyPoints(PointReader.readPointMatrix(ArrayReader.readIntArray(polylineCount, binaryReader), binaryReader));
    recordArr[0] = polyline;
    return true;
  }
}
