/*
 * Reads a private comment into a PrivateCommentRecord whose private data covers the whole comment
 * payload. That payload includes the 4-byte comment identifier, which EmfCommentRecordReader
 * already consumed and which is rebuilt here so the array matches the stream layout.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.PrivateCommentRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class EmfPrivateCommentReader
{
  public static boolean readPrivateComment(RecordBase[] recordArr, BinaryReader binaryReader, int dataSize, int commentIdentifier)
  {
    PrivateCommentRecord privateCommentRecord = new PrivateCommentRecord(recordArr[0]);
    privateCommentRecord.setDataSize(dataSize);
    // dataSize must at least cover the identifier bytes. A smaller value throws after the size was
    // set on the local record, which is then discarded, and recordArr[0] is left unchanged.
    if (dataSize < 4)
    {
      throw new ArgumentException2("DataSize");
    }
    final byte[] bytes = new byte[dataSize];
    // Save previously read CommentIdentifier field value at the beginning of private data array
    bytes[0] = (byte) commentIdentifier;
    // The bytes are laid out least significant first. For example, identifier 258 becomes 2, 1, 0,
    // 0.
    bytes[1] = (byte) (commentIdentifier >> 8);
    bytes[2] = (byte) (commentIdentifier >> 16);
    bytes[3] = (byte) (commentIdentifier >> 24);
    // Fills the remaining dataSize - 4 bytes from index 4. For example, dataSize 10 reads 6 bytes.
    binaryReader.getBaseStream().read(bytes, 4, bytes.length - 4);
    privateCommentRecord.setPrivateData(bytes);
    recordArr[0] = privateCommentRecord;
    return true;
  }
}
