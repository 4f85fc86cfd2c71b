/*
 * Reads four 32-bit fields (action, flags, name size, data size) and one trailing byte block into
 * an ExtCreatePenRecord2 that replaces recordArr[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.ExtCreatePenRecord2;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.parsing.EmfRecordParser;

public class EmfNamedDataRecordReader extends EmfRecordParser
{
  @Override 
  public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable)
  {
    ExtCreatePenRecord2 extCreatePenRecord2 = new ExtCreatePenRecord2(recordArr[0]);
    extCreatePenRecord2.setDwAction(binaryReader.readInt32());
    extCreatePenRecord2.setDwFlags(binaryReader.readInt32());
    extCreatePenRecord2.setCbName(binaryReader.readInt32());
    extCreatePenRecord2.setCbData(binaryReader.readInt32());
    // The local cbName holds the name and data sizes together, and both are read as one block. For
    // example, 6 + 10 reads 16 bytes. A total of zero or less leaves the data unset and reads
    // nothing more.
    int cbName = extCreatePenRecord2.getCbName() + extCreatePenRecord2.getCbData();
    if (cbName > 0)
    {
      extCreatePenRecord2.setData(binaryReader.readBytes(cbName));
    }
    recordArr[0] = extCreatePenRecord2;
    return true;
  }
}
