/*
 * Reads a bounds rectangle and a count-prefixed array of full-width points into a PolylineTo that
 * replaces the generic record in recordArr[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PolylineTo;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.parsing.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class EmfPolygon16RecordReader extends EmfRecordParser
{
  @Override 
  public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable)
  {
    PolylineTo polylineTo = new PolylineTo(recordArr[0]);
    polylineTo.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
    // The count comes straight from the stream and sizes the point read. For example, 5 reads the
    // next 5 points via PointReader.
    polylineTo.setPoints(PointReader.readPointArray(binaryReader.readInt32(), binaryReader));
    recordArr[0] = polylineTo;
    return true;
  }
}
