/*
 * Marks an empty value with a type-20 record; the constructor sets no data.
 */
package com.belvovio.signature.internal.biff.records;

class EmptyValueRecord extends RecordBase {
   EmptyValueRecord(Object value) {
      this.type = 20;
   }
}
