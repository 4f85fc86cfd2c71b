/*
 * Reads a brush-creation record body into a SelectObjectBrushRecord that replaces recordArr[0].
 * The object index comes first, then the brush fields parsed by BrushReader.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.SelectObjectBrushRecord;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.emf.readers.BrushReader;
import com.belvovio.signature.internal.c.a.i.internal.parsing.EmfRecordParser;

public class EmfCreateBrushIndirectReader extends EmfRecordParser
{
  @Override public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable)
  {
    SelectObjectBrushRecord selectObjectBrushRecord = new SelectObjectBrushRecord(recordArr[0]);
    // The index precedes the brush fields in the stream, so it must be read first. It is only
    // stored on the record; objectTable is not touched here.
    selectObjectBrushRecord.setIhBrush(binaryReader.readInt32());
    selectObjectBrushRecord.setBrush(BrushReader.readBrush(binaryReader));
    recordArr[0] = selectObjectBrushRecord;
    return true;
  }
}
