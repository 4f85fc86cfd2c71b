/*
 * Reads a single rectangle and passes its converted form to copyTransform on a
 * WorldTransformRecord, which replaces the generic record in recordArr[0]. Nothing else is read
 * from the stream.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.WorldTransformRecord;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.parsing.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class EmfSelectObjectRecordReader extends EmfRecordParser
{

  @Override 
  public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable)
  {
    WorldTransformRecord worldTransformRecord = new WorldTransformRecord(recordArr[0]);
    worldTransformRecord.copyTransform(RectangleReader.readRectangle(binaryReader).toRectangle());
    recordArr[0] = worldTransformRecord;
    return true;
  }
}
