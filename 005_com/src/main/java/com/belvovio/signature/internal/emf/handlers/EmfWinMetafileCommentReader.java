/*
 * Reads the header of an embedded Windows metafile comment into HeaderRecord2: version, checksum,
 * flags and size. It then moves the stream past the metafile bytes without keeping them.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.HeaderRecord2;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class EmfWinMetafileCommentReader
{
  public static HeaderRecord2 readWinMetafileComment(RecordBase recordBase, BinaryReader binaryReader,
      int commentIdentifier, long publicCommentIdentifier)
  {
    HeaderRecord2 headerRecord2 = new HeaderRecord2(recordBase);
    headerRecord2.setCommentIdentifier(commentIdentifier);
    headerRecord2.setPublicCommentIdentifier(publicCommentIdentifier);
    // The version is read as unsigned 16-bit and is followed by another 16-bit field, so the
    // checksum starts on a 4-byte boundary.
    headerRecord2.setVersion(binaryReader.readUInt16());
    binaryReader.readUInt16(); // skipped
    headerRecord2.setChecksum(binaryReader.readInt32());
    headerRecord2.setFlags(binaryReader.readInt32());
    headerRecord2.setWinMetafileSize(binaryReader.readInt32());
    // Moves by winMetafileSize from origin 1, so the embedded metafile's bytes are passed over.
    // For example, a size of 500 moves 500 bytes further.
    binaryReader.getBaseStream().seek(headerRecord2.getWinMetafileSize(), 1);
    return headerRecord2;
  }
}
