/*
 * Writes a type-457 record of three 4-byte ints taken from the view, followed by its title when
 * one is set.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.util.bytes.ByteConverter;

class PropertyFlagsRecord extends RecordBase {
   PropertyFlagsRecord(ViewParser view) throws Exception {
      this.type = 457;
      int length = 12;
      // Bit 0x10 marks that a title follows
      view.flags &= -17;
      if (view.title != null) {
         view.flags |= 16;
         // The title adds 4 bytes plus two per character, so a five-character title makes the
         // record 26 bytes.
         length += 4 + view.title.length() * 2;
      }

      this.data = new byte[length];
      int offset = 0;
      System.arraycopy(ByteConverter.toBytes(view.flags), 0, this.data, offset, 4);
      offset += 4;
      System.arraycopy(ByteConverter.toBytes(view.firstValue), 0, this.data, offset, 4);
      offset += 4;
      System.arraycopy(ByteConverter.toBytes(view.secondValue), 0, this.data, offset, 4);
      offset += 4;
      if (view.title != null) {
         RecordHelper.writeString(this.data, offset, view.title);
      }

   }
}
