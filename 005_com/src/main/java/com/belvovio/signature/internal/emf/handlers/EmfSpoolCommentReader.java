/*
 * Reads a spool comment, keeping only its size, its comment identifier and, when the payload is
 * large enough, a spool identifier. The rest of the payload is seeked over (origin 1) rather than
 * stored.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfSpoolRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class EmfSpoolCommentReader
{

  public static boolean readSpoolComment(RecordBase[] recordArr, BinaryReader binaryReader, int dataSize, int commentIdentifier)
  {
    EmfSpoolRecord emfSpoolRecord = new EmfSpoolRecord(recordArr[0]);
    emfSpoolRecord.setDataSize(dataSize);
    emfSpoolRecord.setCommentIdentifier(commentIdentifier);
    // dataSize includes the 4-byte comment identifier already read. Above 8, the spool identifier
    // takes 4 more bytes and dataSize - 8 are skipped; 20 skips 12.
    if (emfSpoolRecord.getDataSize() > 8)
    {
      emfSpoolRecord.setEmfSpoolRecordIdentifier(binaryReader.readInt32());
      binaryReader.getBaseStream().seek(emfSpoolRecord.getDataSize() - 8, 1);
    }
    else
    {
      // At 8 or less, no spool identifier is read and dataSize - 4 are skipped; 8 skips 4. A
      // dataSize below 4 gives a negative offset.
      binaryReader.getBaseStream().seek(emfSpoolRecord.getDataSize() - 4, 1);
    }
    recordArr[0] = emfSpoolRecord;
    return true;
  }
}
