/*
 * Fills the fonts map from a table holding a 16-bit count and then 68-byte records, each keyed by
 * its position in the table.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.drawing.FontInfo;
import com.aspose.tasks.private_.exceptions.ArgumentException;
import com.aspose.tasks.private_.decimal.StringHelper;

class FontListParser {
   private final byte[] data;
   private final IDictionaryBase<Integer, FontInfo> fonts;
   private final IndentedLog errors;

   public FontListParser(byte[] bytes, IDictionaryBase<Integer, FontInfo> fonts, IndentedLog errors) {
      this.fonts = fonts;
      this.data = bytes;
      this.errors = errors;
   }

   public void parse() {
      // Null data adds nothing; a count larger than the data stops after the last whole record.
      if (this.data != null) {
         int count = ArrayConverter.castToInt32(Integer.valueOf(ByteReader.readShort(this.data, 0)), 8);
         int offset = 2;

         // Each record: two 16-bit fields followed by a 64-byte font name
         for(int i = 0; i < count && offset + 68 <= this.data.length; ++i) {
            // The pre-increment skips the record's first 16-bit field, so flags come from the
            // second one, and offset then moves past it to the name.
            int flags = ArrayConverter.castToInt32(Integer.valueOf(ByteReader.readShort(this.data,
                  offset += 2)), 8);
            offset += 2;
            String family = ByteReader.decodeAnsiFrom(this.data, offset);
            offset += 64;
            // Empty names leave a gap in the keys because i still advances; e.g. an empty second
            // record means there is no key 1.
            if (!StringHelper.isNullOrEmpty(family)) {
               try {
                  FontInfo info = new FontInfo(family,
                        flags);
                  this.fonts.addItem(i, info);
               } catch (ArgumentException ex) {
                  this.errors.write(com.aspose.tasks.private_.decimal.StringHelper.format(ByteUtil.decode(new byte[]{}), new Object[]{ex.getMessage()}));
               }
            }
         }

      }
   }
}
