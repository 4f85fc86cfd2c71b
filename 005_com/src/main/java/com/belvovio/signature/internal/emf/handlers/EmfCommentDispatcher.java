/*
 * Second-level dispatch for comments whose comment identifier matched in EmfCommentRecordReader.
 * It reads one more 32-bit public comment identifier and hands the stream to the reader for that
 * value. The result replaces recordArr[0] and gets the data size read by the outer reader. Unknown
 * or rejected identifiers end parsing with an ArgumentException2 instead of being skipped.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.CommentRecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class EmfCommentDispatcher
{
  public static boolean dispatchComment(RecordBase[] recordArr, BinaryReader binaryReader, int dataSize, int commentIdentifier)
  {
    CommentRecordBase commentRecord = null;
    // The value is read as a signed 32-bit int and widened. A value with the top bit set therefore
    // stays negative, both in the int switch and in the long passed to the readers.
    final long publicCommentIdentifier = binaryReader.readInt32(); 
    switch ((int) publicCommentIdentifier)
    {
    case 3:
      commentRecord = EmfPublicCommentReader.readPublicComment(recordArr[0], binaryReader, commentIdentifier, publicCommentIdentifier);
      break;

    // Both identifiers are refused outright, before any of their payload is read.
    case 64:
    case 128:
      throw new ArgumentException2("This comment record is reserved and MUST NOT be used in an EMF metafile.");

    case -2147483647:
      commentRecord = EmfWinMetafileCommentReader.readWinMetafileComment(recordArr[0], binaryReader, commentIdentifier,
          publicCommentIdentifier);
      break;

    case 2:
      commentRecord = EmfCommentDescriptionReader.readDescriptionComment(recordArr[0], binaryReader, commentIdentifier,
          publicCommentIdentifier);
      break;

    case 1073741828:
      commentRecord = EmfMultiFormatCommentReader.readMultiFormatComment(recordArr[0], binaryReader, commentIdentifier,
          publicCommentIdentifier);
      break;

    // Any other identifier throws. Unrecognised public comments are never stored or skipped past.
    default:
      throw new ArgumentException2("PublicCommentIdentifier");
    }

    // Data size is set here rather than in each reader, so every public comment type receives it
    // the same way after the replacement.
    if (commentRecord != null)
    {
      recordArr[0] = commentRecord;
      commentRecord.setDataSize(dataSize);
      return true;
    }
    return false;
  }
}
