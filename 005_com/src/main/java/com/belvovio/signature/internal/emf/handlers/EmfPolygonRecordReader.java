/*
 * Reads a bounds rectangle and a count-prefixed array of 16-bit points into a PolylineTo16 that
 * replaces the generic record in recordArr[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PolylineTo16;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.parsing.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ShortPointReader;

public class EmfPolygonRecordReader extends EmfRecordParser
{

  @Override
  public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable)
  {
    PolylineTo16 polylineTo16 = new PolylineTo16(recordArr[0]);
    polylineTo16.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
    // The 32-bit count is consumed first and decides how many short points ShortPointReader reads
    // next. For example, 2 reads two points.
    polylineTo16.setPoints(ShortPointReader.readShortPointArray(binaryReader.readInt32(), binaryReader));
    recordArr[0] = polylineTo16;
    return true;
  }
}
