/*
 * Packs a date-time source into an 8-byte type-25 record. Year and month take two bytes each, then
 * day, hour, minute and second take one byte each, written in that order from offset 0 up to 8.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.util.bytes.ByteConverter;

class DateValueRecord extends RecordBase {
   DateValueRecord(Object value) {
      this.type = 25;
      this.data = new byte[8];
      DateTimeSource date = (DateTimeSource)value;
      int offset = 0;
      System.arraycopy(ByteConverter.toBytes(date.getYear()), 0, this.data, offset, 2);
      offset += 2;
      System.arraycopy(ByteConverter.toBytes(date.getMonth()), 0, this.data, offset, 2);
      offset += 2;
      // For the one-byte fields, only the first byte of ByteConverter's int encoding is copied
      // into the record.
      System.arraycopy(ByteConverter.toBytes(date.getDay()), 0, this.data, offset, 1);
      ++offset;
      System.arraycopy(ByteConverter.toBytes(date.getHour()), 0, this.data, offset, 1);
      ++offset;
      System.arraycopy(ByteConverter.toBytes(date.getMinute()), 0, this.data, offset, 1);
      ++offset;
      System.arraycopy(ByteConverter.toBytes(date.getSecond()), 0, this.data, offset, 1);
      ++offset;
   }
}
