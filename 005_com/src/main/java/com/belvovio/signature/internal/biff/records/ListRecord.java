/*
 * Writes list data as a type-500 record: 2-byte flags, 2-byte style, then the ranges from offset
 * 4.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.util.bytes.ByteConverter;

class ListRecord extends RecordBase {
   ListRecord(ListData list) {
      this.type = 500;
      // The size is 8 bytes plus 16 per range, so three ranges need 56 bytes and null ranges give
      // 8.
      this.data = new byte[8 + (list.ranges == null?0:list.ranges.size() * 16)];
      System.arraycopy(ByteConverter.toBytes(list.flags), 0, this.data, 0, 2);
      System.arraycopy(ByteConverter.toBytes(list.style), 0, this.data, 2, 2);
      RecordHelper.writeRanges(list.ranges, this.data, 4);
   }
}
