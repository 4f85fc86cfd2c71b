/*
 * Serializes reader options into a type-502 record. It writes a 2-byte book view count, then
 * locked and hidden bytes each in a 4-byte slot, then the sheet name, comment and user strings in
 * turn.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.util.bytes.ByteConverter;

class SheetSettingsRecord extends RecordBase {
   SheetSettingsRecord(ReaderOptions options) throws Exception {
      this.type = 502;
      // Each string reserves 4 bytes plus two per character; a null string reserves only the 4.
      this.data = new byte[10 + 4 + (options.sheetName == null?0:options.sheetName.length() * 2) + 4 + (options.getComment() == null?0:options.getComment().length() * 2) + 4 + (options.getUser() == null?0:options.getUser().length() * 2)];
      int offset = 0;
      System.arraycopy(ByteConverter.toBytes(options.getBookView().getCount()), 0, this.data, offset, 2);
      offset += 2;
      this.data[offset] = (byte)(options.isLocked()?1:0);
      offset += 4;
      this.data[offset] = (byte)(options.isHidden()?1:0);
      offset += 4;
      // writeString returns the next offset, which chains the three strings one after another in
      // order.
      offset = RecordHelper.writeString(this.data, offset, options.sheetName);
      offset = RecordHelper.writeString(this.data, offset, options.getComment());
      RecordHelper.writeString(this.data, offset, options.getUser());
   }
}
