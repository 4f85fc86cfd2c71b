/*
 * Reads a bounds rectangle and a count-prefixed array of full-width points into a Polygon that
 * replaces the generic record in recordArr[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.Polygon;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.parsing.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class EmfPolyBezier16RecordReader extends EmfRecordParser
{
  @Override 
  public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable)
  {
    Polygon polygon = new Polygon(recordArr[0]);
    polygon.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
    // The count is read first, as the argument, and the points follow it directly. A count of 4
    // reads the next 4 points.
    polygon.setPoints(PointReader.readPointArray(binaryReader.readInt32(), binaryReader));
    recordArr[0] = polygon;
    return true;
  }
}
