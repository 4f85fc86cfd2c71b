/*
 * Serializes protection settings into a type-676 record. It writes 4-byte flags, a read-only byte
 * in a 2-byte slot and the password string. Then come the key and the salt, each preceded by a
 * 4-byte length, and finally the label.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.util.bytes.ByteConverter;

class WorkbookProtectionRecord extends RecordBase {
   WorkbookProtectionRecord(ProtectionOptions options) throws Exception {
      this.type = 676;
      String password = options.password;
      // A null password is replaced by a fixed default string, so both the size and the string
      // write always have text.
      if(password == null) {
         password = "Acme";
      }

      int length = 10 + (password.length() << 1);
      ProtectionDetails details = options.getProtection();
      // The size adds 4-byte prefixes for the key and salt, and 4 plus two per character for the
      // label. With a 4-character password, 16-byte key, 16-byte salt and empty label, it is
      // 18+20+20+4 = 62.
      this.data = new byte[length + (4 + details.key.length) + (4 + details.salt.length) + (4 + (details.label.length() << 1))];
      int offset = 0;
      System.arraycopy(ByteConverter.toBytes(details.flags), 0, this.data, offset, 4);
      offset += 4;
      if(options.getRecommendReadOnly()) {
         this.data[offset] = 1;
      }

      offset += 2;
      // writeString returns the offset just past the password, where the key length is then
      // written.
      offset = RecordHelper.writeString(this.data, offset, password);
      System.arraycopy(ByteConverter.toBytes(details.key.length), 0, this.data, offset, 4);
      offset += 4;
      System.arraycopy(details.key, 0, this.data, offset, details.key.length);
      offset += details.key.length;
      System.arraycopy(ByteConverter.toBytes(details.salt.length), 0, this.data, offset, 4);
      offset += 4;
      System.arraycopy(details.salt, 0, this.data, offset, details.salt.length);
      offset += details.salt.length;
      RecordHelper.writeString(this.data, offset, details.label);
   }
}
