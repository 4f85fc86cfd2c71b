/*
 * Reads a bounds rectangle and a count-prefixed array of full-width points into a PolylineRecord
 * that replaces the generic record in recordArr[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PolylineRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.parsing.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class EmfPolyline16RecordReader extends EmfRecordParser
{

  @Override 
  public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable)
  {
    PolylineRecord polylineRecord = new PolylineRecord(recordArr[0]);
    // Unlike most readers here, the rectangle goes to writeTo as read, without a toRectangle
    // conversion.
    polylineRecord.writeTo(RectangleReader.readRectangle(binaryReader));
    polylineRecord.setPoints(PointReader.readPointArray(binaryReader.readInt32(), binaryReader));
    recordArr[0] = polylineRecord;
    return true;
  }
}
