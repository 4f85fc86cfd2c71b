package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Record of type 3 with a uint16 value.
 * Body is {@code uint32} + {@code uint16 value}; the uint32 is
 * always written as {@code 2}.
 */
class IntRecord extends TypedRecord {
  private long timestamp;
  private int value;

  /** {@inheritDoc} */
  @Override
  public int getTypeCode() {
    return 3;
  }

  /** {@inheritDoc} */
  @Override
  protected void readBody(BinaryReader binaryReader) {
    timestamp = binaryReader.readUInt32();
    value = binaryReader.readUInt16();
  }

  /** {@inheritDoc} */
  @Override
  protected void writeBody(BinaryWriter binaryWriter) {
    binaryWriter.writeUInt32(2L);
    binaryWriter.writeUInt16(value & 0xFFFF);
  }

  public final int getValue() {
    return value;
  }

  public final void setValue(int value) {
    this.value = value;
  }
}
