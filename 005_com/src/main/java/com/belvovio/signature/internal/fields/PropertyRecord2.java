/*
 * Reads one fixed-layout record from a BinaryReader in order: a header, a visibility flag byte,
 * three discarded bytes, then 32 data bytes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

class PropertyRecord2
{
  ParagraphTableRecord header;
  boolean visible;
  byte[] data;
  
  PropertyRecord2(BinaryReader reader) throws Exception {
    header = new ParagraphTableRecord(reader);
    visible = reader.readByte() != 0;
    reader.readByte();
    reader.readByte();
    reader.readByte();

    data = reader.readBytes(32);
  }
}
