package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Record that starts with a uint16 type code. Reading fails with
 * {@link DirException} when the code does not match
 * {@link #getTypeCode()}.
 */
public abstract class TypedRecord extends Element2 {
  /** Record type code emitted in the binary stream. */
  public abstract int getTypeCode();

  protected abstract void readBody(BinaryReader binaryReader);

  protected abstract void writeBody(BinaryWriter binaryWriter);

  @Override
  void read(BinaryReader binaryReader) {
    if ((binaryReader.readUInt16() & 0xFFFF) != (getTypeCode() & 0xFFFF)) {
      throw new DirException();
    }
    readBody(binaryReader);
  }

  @Override
  void write(BinaryWriter binaryWriter) {
    binaryWriter.writeUInt16(getTypeCode() & 0xFFFF);
    writeBody(binaryWriter);
  }
}
