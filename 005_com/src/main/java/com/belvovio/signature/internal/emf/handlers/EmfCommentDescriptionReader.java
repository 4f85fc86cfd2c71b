/*
 * Builds a description comment record by copying the two identifiers already read by
 * EmfCommentDispatcher, then reading a bounds rectangle and a counted UTF-16LE string.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.ExtTextDescriptionRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import java.nio.charset.StandardCharsets;

public class EmfCommentDescriptionReader
{
  public static ExtTextDescriptionRecord readDescriptionComment(RecordBase recordBase, BinaryReader binaryReader, int commentIdentifier,
      long publicCommentIdentifier)
  {
    ExtTextDescriptionRecord extTextDescriptionRecord = new ExtTextDescriptionRecord(recordBase);
    extTextDescriptionRecord.setCommentIdentifier(commentIdentifier);
    extTextDescriptionRecord.setPublicCommentIdentifier(publicCommentIdentifier);
    extTextDescriptionRecord.copyBoundsTo(RectangleReader.readRectangle(binaryReader).toRectangle());
    // nDescription counts 16-bit code units, not bytes. It must be stored before the next line,
    // which reads it back to size the byte read.
    extTextDescriptionRecord.setNDescription(binaryReader.readInt32());
    // Each unit is 2 bytes. A count of 5 reads 10 bytes, which decode to 5 characters when none of
    // them form surrogate pairs.
    byte[] bytes = binaryReader.readBytes(extTextDescriptionRecord.getNDescription() * 2);
    extTextDescriptionRecord.setDescription(new String(bytes, StandardCharsets.UTF_16LE));
    return extTextDescriptionRecord;
  }
}
