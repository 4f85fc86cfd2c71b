/*
 * Builds a PublicCommentRecord from the comment identifier and public comment identifier alone.
 * binaryReader is never read, so the stream stays where EmfCommentDispatcher left it.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PublicCommentRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class EmfPublicCommentReader
{
  public static PublicCommentRecord readPublicComment(RecordBase recordBase, BinaryReader binaryReader, int commentIdentifier,
      long publicCommentIdentifier)
  {
    final PublicCommentRecord publicCommentRecord = new PublicCommentRecord(recordBase);
    publicCommentRecord.setCommentIdentifier(commentIdentifier);
    publicCommentRecord.setPublicCommentIdentifier(publicCommentIdentifier);
    return publicCommentRecord;
  }
}
