/*
 * Packs four sheet info fields into a 10-byte type-449 record: first as 2 bytes, middle as 4, then
 * second and third as 2 bytes each.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.util.bytes.ByteConverter;

class RangeRecord3 extends RecordBase {
   RangeRecord3(SheetInfo info) {
      this.type = 449;
      this.data = new byte[10];
      int offset = 0;
      System.arraycopy(ByteConverter.toBytes(info.first), 0, this.data, offset, 2);
      offset += 2;
      // Offsets run 0, 2, 6 and 8, ending exactly at the array length of 10.
      System.arraycopy(ByteConverter.toBytes(info.middle), 0, this.data, offset, 4);
      offset += 4;
      System.arraycopy(ByteConverter.toBytes(info.second), 0, this.data, offset, 2);
      offset += 2;
      System.arraycopy(ByteConverter.toBytes(info.third), 0, this.data, offset, 2);
      offset += 2;
   }
}
