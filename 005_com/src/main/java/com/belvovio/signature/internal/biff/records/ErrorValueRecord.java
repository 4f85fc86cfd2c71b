/*
 * Maps an error text such as "#DIV/0!" to a one-byte code in a type-23 record.
 */
package com.belvovio.signature.internal.biff.records;

class ErrorValueRecord extends RecordBase {
   ErrorValueRecord(Object error) {
      this.type = 23;
      this.data = new byte[1];
      // A null or unlisted string matches no branch and keeps the default byte 0, which is the
      // same code as "#NULL!".
      if("#NULL!".equals((String)error)) {
         this.data[0] = 0;
      } else if("#DIV/0!".equals((String)error)) {
         this.data[0] = 7;
      } else if("#VALUE!".equals((String)error)) {
         this.data[0] = 15;
      } else if("#REF!".equals((String)error)) {
         this.data[0] = 23;
      } else if("#NAME?".equals((String)error)) {
         this.data[0] = 29;
      } else if("#NUM!".equals((String)error)) {
         this.data[0] = 36;
      } else if("#N/A".equals((String)error)) {
         this.data[0] = 42;
      }

   }
}
