/*
 * Stores a String as a type-24 record sized 4 bytes plus two per character, written from offset 0.
 */
package com.belvovio.signature.internal.biff.records;

class StringValueRecord extends RecordBase {
   StringValueRecord(Object value) throws Exception {
      this.type = 24;
      this.data = new byte[0 + ((String)value).length() * 2 + 4];
      RecordHelper.writeString(this.data, 0, (String)value);
   }
}
