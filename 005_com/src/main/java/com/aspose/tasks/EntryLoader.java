/*
 * Creates or updates cells from a table of id and offset pairs, reading a state byte and a flags
 * byte at each offset.
 */
package com.aspose.tasks;

class EntryLoader {
   public static void loadEntries(Project project, byte[] bytes) {
      int offset = 0;
      int bound = ByteReader.readInt32At(bytes, offset);
      offset += 4;
      int size = ByteReader.readInt32At(bytes, offset);
      offset += 4;

      // Stops at the pair count, at the bound read from byte 0, or when a whole pair no longer
      // fits.
      for(int i = 0; i < size && offset < bound && offset + 8 <= bytes.length; ++i) {
         int key = ByteReader.readInt32At(bytes, offset);
         offset += 4;
         int flags = ByteReader.readInt32At(bytes, offset);
         offset += 4;
         // Skips pairs whose offset leaves no room for the two bytes read below.
         if (flags < 0 || flags + 1 >= bytes.length) {
            continue;
         }

         Cell cell = project.getCells().getById(key);
         if (cell == null) {
            cell = Cell.create(project, key);
         }

         ((Cell)cell).setState(ChartStyle.decodeFlags(bytes[flags]));
         ((Cell)cell).setFlags(ByteCodeMapper.mapByteToCode(bytes[flags + 1]));
      }

   }
}
