/*
 * Reads a control header from the "contents" stream into controlData. Two 16-bit values are
 * skipped, then a 32-bit flag word goes to a RecordReader, and each read call passes a one-bit
 * mask, a byte size and a numeric property key.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.CompoundStorage;

final class HeaderParser extends ControlBase {
   HeaderParser(CompoundStorage storage) throws Exception {
      this(new BinaryReader(storage.getStream("contents")));
   }

   HeaderParser(BinaryReader reader) throws Exception {
      reader.readUInt16();
      reader.readUInt16();
      // Narrowing to int keeps the low 32 bits, so mask tests against the flags still work.
      int flags = (int) (long) reader.readUInt32();
      RecordReader recordReader = new RecordReader(reader, controlData);
      recordReader.flags = flags;
      recordReader.readIntValue(1, 4, 31000);
      recordReader.readIntValue(2, 4, 31005);
      recordReader.readIntValue(4, 4, 31010);
      // The returned length sizes the string read under the same mask 8, so this call must stay
      // ahead of that one.
      int textLength = recordReader.readIntValue(8, 4, 31999);
      recordReader.readIntValue(16, 4, 31040);
      recordReader.readIntValue(64, 1, 31045);
      recordReader.readIntValue(128, 2, 31060);
      recordReader.readIntValue(256, 2, 31065);
      recordReader.readIntValue(1024, 2, 31070);
      recordReader.readStringValue(8, textLength, 31015);
      recordReader.readBytesValue(32, 8, 31025);
      // bit 0x200 of the flags is stored as a boolean property
      controlData.setBoolean(31500, (flags & 0x200) != 0);
   }
}
