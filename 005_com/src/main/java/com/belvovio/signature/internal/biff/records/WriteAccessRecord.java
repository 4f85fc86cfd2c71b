/*
 * Writes a type-548 record from protection options: a read-only byte at 0, the password hash id at
 * 2, then the password length and text from offset 4.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.util.bytes.ByteConverter;

class WriteAccessRecord extends RecordBase {
   WriteAccessRecord(ProtectionOptions options) throws Exception {
      this.type = 548;
      String password = options.password;
      // A null password falls back to a fixed default string, as in the workbook protection
      // record.
      if(password == null) {
         password = "Acme";
      }

      // The size is 8 bytes plus two per password character, so a four-character password makes 16
      // bytes.
      this.data = new byte[8 + (password.length() << 1)];
      if(options.getRecommendReadOnly()) {
         this.data[0] = 1;
      }

      System.arraycopy(ByteConverter.toBytes(options.getPasswordHashId()), 0, this.data, 2, 2);
      System.arraycopy(ByteConverter.toBytes(password.length()), 0, this.data, 4, 2);
      RecordHelper.writeString(this.data, 4, password);
   }
}
