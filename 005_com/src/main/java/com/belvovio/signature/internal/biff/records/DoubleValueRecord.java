/*
 * Stores a Double as a type-21 record whose 8-byte payload is ByteConverter's encoding of the
 * double.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.util.bytes.ByteConverter;

class DoubleValueRecord extends RecordBase {
   DoubleValueRecord(Object value) {
      this.type = 21;
      this.data = new byte[8];
      System.arraycopy(ByteConverter.toBytes(((Double)value).doubleValue()), 0, this.data, 0, 8);
   }
}
