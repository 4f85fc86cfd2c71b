/*
 * Entry point for comment records. It reads the data size and the comment identifier, then routes
 * by identifier to spool, EMF+, public-comment dispatch or private reading. Any identifier not
 * listed is treated as private. Each branch replaces recordArr[0] itself, and its boolean is
 * returned unchanged.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.parsing.EmfRecordParser;

public class EmfCommentRecordReader extends EmfRecordParser
{

  @Override public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable)
  {
    // Both fields are consumed here, so every branch starts just after the identifier. The private
    // and spool readers treat dataSize as including those 4 identifier bytes.
    final int dataSize = binaryReader.readInt32();
    final int commentIdentifier = binaryReader.readInt32();
    boolean state;
    switch (commentIdentifier)
    {
    case 0:
      state = EmfSpoolCommentReader.readSpoolComment(recordArr, binaryReader, dataSize, commentIdentifier);
      break;
    case 726027589:
      // A new EmfPlusCommentReader is built for each record, but every one reads against the same
      // objectTable the caller passed in.
      state = new EmfPlusCommentReader(objectTable).readPlusComment(recordArr, binaryReader, dataSize,
          commentIdentifier);
      break;
    case 1128875079:
      state = EmfCommentDispatcher.dispatchComment(recordArr, binaryReader, dataSize, commentIdentifier);
      break;
    default:
      state = EmfPrivateCommentReader.readPrivateComment(recordArr, binaryReader, dataSize, commentIdentifier);
      break;
    }
    return state;
  }

}
