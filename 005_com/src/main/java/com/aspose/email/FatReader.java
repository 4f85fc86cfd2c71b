/*
 * Builds the main sector allocation table as a list of sector numbers, which CompoundFileReader
 * follows to chain sectors together. load gets the table's own sector numbers from ChainReader. It
 * reads each of the header's fatSectorCount sectors into one reused buffer and appends every
 * 32-bit value in it, so an index in this list is the sector whose successor it holds.
 */
package com.aspose.email;

import com.aspose.email.internal.debug.Debug;
import com.aspose.email.internal.encoding.BorderSource2;
import com.aspose.email.internal.textio.BinaryReader;
import com.aspose.email.filestream.BaseStream;
import com.aspose.email.system.io.MemoryStream;

class FatReader extends LongList {
   private final BaseStream stream;
   private final CompoundFileHeader header;

   FatReader(BaseStream stream, CompoundFileHeader header) {
      this.stream = stream;
      this.header = header;
   }

   void load() {
      LongList fatSectors = ChainReader.readChain(this.stream, this.header);
      byte[] sector = new byte[this.header.getSectorGeometry().getSectorSize()];
      BinaryReader reader = new BinaryReader(new MemoryStream(sector), BorderSource2.getDefault());

      // The mask compares the index as an unsigned 32-bit value against the count.
      for(long index = 0L; (index & 4294967295L) < this.header.fatSectorCount; ++index) {
         this.stream.setPosition(this.header.getSectorGeometry().getSectorOffset(fatSectors.getItemAt(index), true));
         // A short read is only logged; the buffer past the read length still holds bytes from the
         // previous sector.
         if (this.stream.read(sector, 0, this.header.getSectorGeometry().getSectorSize()) != this.header.getSectorGeometry().getSectorSize()) {
            Debug.logInfo(U.a(new byte[]{}));
         }

         // The reader shares the buffer, so it is rewound before each newly read sector is
         // decoded.
         reader.getStream().setPosition(0L);

         for(int entry = 0; entry < this.header.getSectorGeometry().getEntriesPerSector(); ++entry) {
            this.addItem(reader.readUInt32());
         }
      }

   }
}
