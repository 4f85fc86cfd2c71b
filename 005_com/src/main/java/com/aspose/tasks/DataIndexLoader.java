/*
 * Reads a table of cell id and byte offset pairs from the start of a buffer. For each listed cell
 * that has no formats, it sets the marked flag and, when the record at that offset has a flag bit
 * set, attaches a named format decoded from text 36 bytes into the record.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.exceptions.FormatException;
import java.util.Iterator;

class DataIndexLoader {
   private IDictionaryBase<Integer, Integer> index;

   public void load(Project project, byte[] bytes, boolean flags) {
      this.readIndex(bytes);
      Iterator iterator = this.index.entryIterator();

      while(iterator.hasNext()) {
         Pair pair = (Pair)iterator.next();
         int key = (Integer)pair.getKey();
         Cell cell = project.getCells().getById(key);
         // Ids with no cell, and cells that already have formats, are left untouched.
         if (cell != null && (cell.getFormats() == null || cell.getFormats().size() <= 0)) {
            cell.setMarked(flags);
            int off = (Integer)pair.getValue();

            try {
               // Bit 0x10 of the record's first byte gates the text, and the bounds check keeps
               // off+36 inside the buffer.
               if (off >= 0 && off + 36 < bytes.length && (ArrayConverter.castToInt32(bytes[off], 6) & 16) != 0) {
                  NamedFormat formula = NamedFormat.create(project, key,
                        ByteReader.decodeAnsiFrom(bytes, off + 36));
                  if (formula != null) {
                     cell.setNamedFormat(formula);
                  }
               }
            } catch (FormatException ex) {
               // A malformed name clears the named format instead of aborting the whole load.
               cell.setNamedFormat((NamedFormat)null);
            }
         }
      }

   }

   private void readIndex(byte[] bytes) {
      this.index = new HashIntMap();
      // Count at byte 4, then 8-byte pairs from byte 8; a count larger than the buffer allows
      // stops after the last whole pair.
      int cnt = ByteReader.readInt32At(bytes, 4);
      int offset = 8;

      for(int i = 0; i < cnt && offset + 8 <= bytes.length; ++i) {
         int key = ByteReader.readInt32At(bytes, offset);
         int value = ByteReader.readInt32At(bytes, offset + 4);
         this.index.addItem(key, value);
         offset += 8;
      }

   }
}
