/*
 * Writes a named text entry as a type-349 record. It holds the sheet index, a built-in marker and
 * the function group code, each in a 4-byte slot, followed by the name.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.util.bytes.ByteConverter;

class TextNameRecord extends RecordBase {
   TextNameRecord(TextName textName) throws Exception {
      this.type = 349;
      this.data = new byte[16 + textName.getName().length() * 2];
      int offset = 0;
      System.arraycopy(ByteConverter.toBytes(textName.getSheetIndex()), 0, this.data, offset, 4);
      offset += 4;
      // Built-in names get byte 2; other names leave the slot zero.
      if (textName.builtIn) {
         this.data[offset] = 2;
      }

      offset += 4;
      this.data[offset] = (byte)BiffConfig.toBiffCode(textName.getFunctionGroup());
      offset += 4;
      RecordHelper.writeString(this.data, offset, textName.getName());
   }
}
