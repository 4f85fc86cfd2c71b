/*
 * Reads and writes a record header as two ints. The first int packs version into the low 4 bits,
 * instance into the next 12 bits and type into the high 16 bits. The second int is the length.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.BinaryWriter;
import com.belvovio.signature.internal.pdf.StringHelper;

final class RecordHeader3 {
  private int version;
  private int instance;
  private int type;
  private int length;

  RecordHeader3() {
  }

  RecordHeader3(final BinaryReader wr) throws Exception {
    final int recData = wr.readInt();
    this.version = (recData & 0xF);
    this.instance = (recData & 0xFFF0) >> 4;
    // Masking through an unsigned long keeps type non-negative. For example, the packed word
    // 0xF00F0012 gives type 0xF00F, instance 0x001 and version 2.
    this.type = (int) ((recData & Integer.toUnsignedLong(0xFFFF0000)) >> 16);
    this.length = wr.readInt();
  }

  @Override
  public final String toString() {
    return StringHelper.format("EsHeader, Type:{0:X}, Version:{1}, Instance:{2}, Length:{3}", this.type,
        this.version,
        this.instance,
        this.length);
  }

  /**
   * Fields are OR-ed in without masking, so for a header to round-trip, version must fit in 4
   * bits, instance in 12 bits and type in 16 bits.
   */
  final void write(final BinaryWriter writer) throws Exception {
    int recData = 0;
    recData |= this.version;
    recData |= this.instance << 4;
    recData |= this.type << 16;
    writer.writeInt(recData);

    writer.writeInt(this.length);
  }

  /**
   * Sets version to 15 whatever the value of isContainer.
   */
  final void resetVersion(final boolean isContainer) {
    this.version = 15;
  }

  final void setVersion(final int value) {
    this.version = value;
  }

  final int getInstance() {
    return this.instance;
  }

  final void setInstance(final int value) {
    this.instance = value;
  }

  final int getType() {
    return this.type;
  }

  final void setType(final int value) {
    this.type = value;
  }

  final int getLength() {
    return this.length;
  }

  final void setLength(final int value) {
    this.length = value;
  }
}
