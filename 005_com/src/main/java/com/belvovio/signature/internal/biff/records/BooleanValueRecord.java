/*
 * Encodes a Boolean as a type-22 record holding one byte: 1 for true, 0 for false.
 */
package com.belvovio.signature.internal.biff.records;

class BooleanValueRecord extends RecordBase {
   BooleanValueRecord(Object value) {
      this.type = 22;
      this.data = new byte[1];
      if(((Boolean)value).booleanValue()) {
         this.data[0] = 1;
      }
   }
}
