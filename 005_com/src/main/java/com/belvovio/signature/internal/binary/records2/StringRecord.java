package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * String-payload record (type code {@code 0x0004}).
 * <p>Body wire shape:</p>
 * <pre>
 *   typeCode (uint16)        = 0x0004
 *   rawLength (uint32)
 *   text       (rawLength bytes; decoded under {@link #encoding})
 * </pre>
 */
public class StringRecord extends TypedRecord {
  private final int encoding;
  private String text;
  private long rawLength;

  /**
   * @param encoding the code page applied to the text bytes.
   */
  public StringRecord(int encoding) {
    this.encoding = encoding;
  }

  /** {@inheritDoc} */
  @Override
  public int getTypeCode() {
    return 0x0004;
  }

  /** {@inheritDoc} */
  @Override
  protected void readBody(BinaryReader binaryReader) {
    rawLength = binaryReader.readUInt32();
    long remaining = binaryReader.getBaseStream().getLength() - binaryReader.getBaseStream().getPosition();
    if ((rawLength & 0xFFFFFFFFL) > remaining) {
      throw new DirException();
    }
    byte[] buffer = binaryReader.readBytes((int) rawLength);
    text = StringDecoder.decodeWithCodePage(buffer, encoding);
  }

  /** {@inheritDoc} */
  @Override
  protected void writeBody(BinaryWriter binaryWriter) {
    StringIo.writeLengthPrefixedString(binaryWriter, text, encoding);
  }

  public final String getText() {
    return text;
  }

  public final void setText(String value) {
    text = value;
  }
}
