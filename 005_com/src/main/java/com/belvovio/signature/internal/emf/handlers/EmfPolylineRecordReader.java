/*
 * Reads a bounds rectangle and a count-prefixed array of 16-bit points into a Polyline16 that
 * replaces the generic record in recordArr[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.Polyline16;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.parsing.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ShortPointReader;

public class EmfPolylineRecordReader extends EmfRecordParser
{

  @Override public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable)
  {
    Polyline16 polyline16 = new Polyline16(recordArr[0]);
    // The rectangle is passed as read, with no toRectangle call. The points that follow are
    // 16-bit, read by ShortPointReader.
    polyline16.writeTo(RectangleReader.readRectangle(binaryReader));
    polyline16.setPoints(ShortPointReader.readShortPointArray(binaryReader.readInt32(), binaryReader));
    recordArr[0] = polyline16;
    return true;
  }
}
