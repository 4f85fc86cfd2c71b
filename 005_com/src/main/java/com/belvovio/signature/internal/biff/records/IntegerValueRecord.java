/*
 * Stores an Integer as a type-26 record whose 4-byte payload is ByteConverter's encoding of the
 * int.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.util.bytes.ByteConverter;

class IntegerValueRecord extends RecordBase {
   IntegerValueRecord(Object value) {
      this.type = 26;
      this.data = new byte[4];
      System.arraycopy(ByteConverter.toBytes(((Integer)value).intValue()), 0, this.data, 0, 4);
   }
}
