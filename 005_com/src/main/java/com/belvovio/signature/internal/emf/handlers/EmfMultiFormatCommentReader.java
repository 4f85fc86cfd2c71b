/*
 * Reads a multi-format public comment: bounds, a format count, a run of headers that each give a
 * format's offset and size, and then each format's bytes. Offsets are relative to a base captured
 * on entry. All headers are read before any seek, because the seeks move the stream away from the
 * header run. The headers and their byte arrays end up index-aligned on the record.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.objects.EmfComment;
import com.belvovio.signature.internal.fileformats.emf.records.FormatDataRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.emf.readers.ColorProfileHeaderReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * MultiFormats Comment Reader.
 */
public class EmfMultiFormatCommentReader
{
  public static FormatDataRecord readMultiFormatComment(RecordBase recordBase, BinaryReader binaryReader, int commentIdentifier,
      long publicCommentIdentifier)
  {
    // On entry, the comment identifier and the public comment identifier (4 bytes each, read by
    // EmfCommentRecordReader and EmfCommentDispatcher) have just been consumed. Subtracting 8
    // gives the start of the comment identifier, the base for offData. For example, position 120
    // gives base 112, and offData 40 then seeks to 152.
    final long startPosition = binaryReader.getBaseStream().getPosition() - 8;
    FormatDataRecord formatDataRecord = new FormatDataRecord(recordBase);
    formatDataRecord.setCommentIdentifier(commentIdentifier);
    formatDataRecord.setPublicCommentIdentifier(publicCommentIdentifier);
    formatDataRecord.copyBoundsTo(RectangleReader.readRectangle(binaryReader).toRectangle());
    final int count = binaryReader.readInt32();
    EmfComment[] emfComments = new EmfComment[count];
    for(int i = 0; i < count; i++)
    {
      // Each header supplies the offData and sizeData used below. A count of 0 leaves both arrays
      // empty and reads nothing further.
      emfComments[i] = ColorProfileHeaderReader.readColorProfileHeader(binaryReader);
    }
    final ByteStream byteStream = binaryReader.getBaseStream();
    byte[][] formatData = new byte[count][];
    for(int i = 0; i < count; i++)
    {
      // Each format is reached with origin 0 from the fixed base, so the formats can lie anywhere
      // after the headers. After the loop the stream sits at the end of the last format read, not
      // necessarily at the end of the record.
      byteStream.seek(startPosition + emfComments[i].getOffData(), 0);
      formatData[i] = binaryReader.readBytes(emfComments[i].getSizeData());
    }
    formatDataRecord.setObjects(emfComments);
    formatDataRecord.setFormatData(formatData);
    return formatDataRecord;
  }
}
