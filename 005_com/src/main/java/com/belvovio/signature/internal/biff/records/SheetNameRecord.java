/*
 * Writes a sheet's position (4 bytes), state (2) and kind (4) into a type-447 record, then writes
 * its name from offset 10.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.util.bytes.ByteConverter;

class SheetNameRecord extends RecordBase {
   SheetNameRecord(SheetInfo info) throws Exception {
      this.type = 447;
      // The size is ten header bytes plus 4 and two per name character, so a six-character name
      // gives 26 bytes.
      this.data = new byte[14 + info.name.length() * 2];
      int offset = 0;
      System.arraycopy(ByteConverter.toBytes(info.position), 0, this.data, offset, 4);
      offset += 4;
      System.arraycopy(ByteConverter.toBytes(info.state), 0, this.data, offset, 2);
      offset += 2;
      System.arraycopy(ByteConverter.toBytes(info.kind), 0, this.data, offset, 4);
      offset += 4;
      RecordHelper.writeString(this.data, offset, info.name);
   }
}
