package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.UnicodeEncoding;

/**
 * Record of type 12.
 *
 * <p>The body is:</p>
 * <ul>
 *   <li>uint32 - name length (at most 1015)</li>
 *   <li>bytes - name in the given code page</li>
 *   <li>uint16 - marker, always 60</li>
 *   <li>uint32 - text length</li>
 *   <li>bytes - text in little-endian Unicode</li>
 * </ul>
 */
class MarkedRecord extends TypedRecord {

  private final int encoding;
  private String name;
  private String value;
  private long fieldLength;
  private long textLength;

  public MarkedRecord(int encoding) {
    this.encoding = encoding;
  }

  /** {@inheritDoc} */
  @Override
  public int getTypeCode() {
    return 12;
  }

  /** {@inheritDoc} */
  @Override
  protected void readBody(BinaryReader reader) {
    fieldLength = reader.readUInt32();
    if ((fieldLength & 0xFFFFFFFFL) > 1015) {
      throw new DirException();
    }

    name = StringDecoder.decodeWithCodePage(reader.readBytes((int) fieldLength), encoding);
    if ((reader.readUInt16() & 0xFFFF) != 60) {
      throw new DirException();
    }

    textLength = reader.readUInt32();
    long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
    if ((textLength & 0xFFFFFFFFL) > remaining) {
      throw new DirException();
    }
    value = ReaderUtils.readStringWithEncoding(reader, (int) textLength,
        Encoding.getLittleEndianUnicode());
  }

  /** {@inheritDoc} */
  @Override
  protected void writeBody(BinaryWriter writer) {
    if ((fieldLength & 0xFFFFFFFFL) > 1015) {
      throw new DirException();
    }

    StringIo.writeLengthPrefixedString(writer, name, encoding);
    writer.writeUInt16(60);
    StringIo.writeLengthPrefixedString(writer, value, UnicodeEncoding.getLittleEndianUnicode());
  }
}
