/*
 * Reads a poly-polyline record body into a PolyPolyline that replaces the generic record in
 * recordArr[0]. It reads the bounds, the number of polylines, each polyline's point count, and
 * then 16-bit points grouped by those counts. The fields are sequential, so the reads must stay in
 * this order.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PolyPolyline;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.parsing.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ShortPointReader;

public class EmfBrushRecordReader extends EmfRecordParser
{
  @Override 
  public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable)
  {
    PolyPolyline polyPolyline = new PolyPolyline(recordArr[0]);
    polyPolyline.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
    int polylineCount = binaryReader.readInt32();
    // A second 32-bit count follows the polyline count. It is read only to advance the stream,
    // because the matrix shape comes from the per-polyline counts read next.
    binaryReader.readInt32();
    // The int array holds one point count per polyline and sizes the rows of the matrix. For
    // example, counts {3, 2} give two rows: 3 short points, then 2, read back to back.
    polyPolyline.setPolyPoints(ShortPointReader.readShortPointMatrix(ArrayReader.readIntArray(polylineCount, binaryReader), binaryReader));
    recordArr[0] = polyPolyline;
    return true;
  }
}
