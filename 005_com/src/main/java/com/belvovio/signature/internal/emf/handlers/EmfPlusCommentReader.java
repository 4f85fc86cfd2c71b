/*
 * Wraps the generic record in an EmfCommentRecord, fills in its size and identifier, and parses
 * the embedded EMF+ records with a RecordStreamReader bounded by the comment's data size. The
 * result replaces recordArr[0]. The method returns true only if at least one EMF+ record was read.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfCommentRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.diagnostics.Check;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordStreamReader;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

/**
 * Reads Emf+ records embedded in Emf comment records.
 */
public class EmfPlusCommentReader
{

  /**
   * Passed to every RecordStreamReader this instance creates, so EMF+ records resolve objects
   * against the caller's table.
   */
  private final ObjectTable decoder;

  public EmfPlusCommentReader(ObjectTable decoder)
  {
    this.decoder = decoder;
  }

  public boolean readPlusComment(RecordBase[] recordArr, BinaryReader binaryReader, int dataSize, int commentIdentifier)
  {
    EmfCommentRecord emfCommentRecord = new EmfCommentRecord(recordArr[0]);
    emfCommentRecord.setDataSize(dataSize);
    emfCommentRecord.setCommentIdentifier(commentIdentifier);
    // The record was created two lines above, so this asserts that a fresh record carries no EMF+
    // records before they are set.
    Check.isTrue(emfCommentRecord.getEmfPlusRecords() == null, "Emf+ comment record is not empty.");
    emfCommentRecord
        .setEmfPlusRecords(new RecordStreamReader(decoder, binaryReader).readRecords(emfCommentRecord.getDataSize()));
    recordArr[0] = emfCommentRecord;
    // recordArr[0] is replaced even when the stream held no EMF+ records. In that case the method
    // returns false.
    return emfCommentRecord.getEmfPlusRecords().length > 0;
  }

}
