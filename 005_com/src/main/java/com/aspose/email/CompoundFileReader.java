/*
 * Parses a compound file from a seekable stream into a tree of GraphicsCanvas containers that hold
 * named storages and streams. load reads the header, builds the main sector allocation table
 * through FatReader, reads the mini allocation table and the directory entries, and then reads the
 * mini stream if the root entry points at one. The directory tree is then walked breadth-first
 * through two parallel queues, one of entries and one of their parent containers, which must be
 * filled and emptied in step. Small streams are read from the mini stream through the mini table,
 * and all others straight from the file through the main table.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.ItemQueue;
import com.aspose.email.internal.debug.Debug;
import com.aspose.email.internal.encoding.BorderSource2;
import com.aspose.email.internal.text2.NumberUtil;
import com.aspose.email.internal.textio.BinaryReader;
import com.aspose.email.exceptions.InvalidOperationException2;
import com.aspose.email.filestream.BaseStream;
import com.aspose.email.system.io.MemoryStream;
import java.util.HashSet;
import java.util.Set;

class CompoundFileReader {
   private BaseStream stream;
   private CompoundFileHeader header;
   private FatReader fatReader;
   private LongList miniFat;
   private ItemList entries;
   private MemoryStream miniStream;
   private GraphicsCanvas root;
   /**
    * Parallel to pendingParents: the nth queued entry belongs under the nth queued parent, so both
    * queues are filled together by enqueue.
    */
   private final ItemQueue<EntryHeader> pendingEntries = new ItemQueue<>();
   private final ItemQueue<GraphicsCanvas> pendingParents = new ItemQueue<>();

   public CompoundFileReader(BaseStream stream) {
      this.load(stream);
   }

   public void load(BaseStream stream) {
      DebugAssert.assertCondition(stream != null);
      this.stream = stream;
      // The position is reset so that the header is read from byte 0, wherever the caller left the
      // stream.
      this.stream.setPosition(0L);
      this.header = new CompoundFileHeader(new BinaryReader(this.stream, BorderSource2.getDefault()));
      this.fatReader = new FatReader(this.stream, this.header);
      this.fatReader.load();
      // The mini table is read with useFat set because it lives in regular sectors; its bytes are
      // then handed to LongList as sector numbers.
      this.miniFat = new LongList(this.readStream(this.header.firstMiniFatSector, this.header.getMiniFatByteSize(), true));
      this.loadEntries();
      // Entry 0 is taken as the root; its position field holds the first sector of the mini stream
      // and its crc field the mini stream's byte size.
      EntryHeader rootEntry = this.entries.get_Item(0);
      // 0xFFFFFFFF means there is no mini stream
      if (rootEntry.position != 4294967295L) {
         this.miniStream = this.readStream(rootEntry.position, (int)rootEntry.crc, true);
      }

      // The root is queued with a null parent, and processEntries uses the parent only for types 1
      // and 2, so the root must be of type 5.
      this.enqueue(rootEntry, null);
      this.processEntries();
   }

   public GraphicsCanvas getRoot() {
      return this.root;
   }

   private void loadEntries() {
      DebugAssert.assertConditionWithMessage(this.header != null, U.a(new byte[]{}));
      DebugAssert.assertConditionWithMessage(this.fatReader != null, U.a(new byte[]{}));
      this.entries = new ItemList();
      BinaryReader reader = new BinaryReader(this.stream, BorderSource2.getDefault());
      // Directory entries are 128 bytes each, so a 512-byte sector holds 4 entries and a 4096-byte
      // sector holds 32.
      int entriesPerSector = this.header.getSectorGeometry().getSectorSize() / 128;
      // Stops a chain that loops back to a sector already read, which would otherwise add the same
      // entries again and again.
      Set<Long> visitedSectors = new HashSet<>();

      // 0xFFFFFFFE marks the end of a sector chain
      for(long sector = this.header.firstDirectorySector; sector != 4294967294L; sector = this.fatReader.getItemAt(sector)) {
         if (!visitedSectors.add(sector)) {
            break;
         }

         this.stream.setPosition(this.header.getSectorGeometry().getSectorOffset(sector, true));

         for(int index = 0; index < entriesPerSector; ++index) {
            this.entries.addItem(new EntryHeader(reader));
         }

         // A sector whose table entry points at itself also ends the chain.
         if (this.fatReader.getItemAt(sector) == sector) {
            break;
         }
      }

   }

   /**
    * Copies size bytes of a sector chain into a new MemoryStream. Streams the header treats as
    * standard, and all reads with useFat set, follow the main table over the file; the rest follow
    * the mini table over the mini stream in 64-byte sectors. For a 1000-byte standard stream with
    * 512-byte sectors, the first sector gives 512 bytes and the second 488, and the loop then
    * stops on remaining 0 even if the chain goes on.
    */
   private MemoryStream readStream(long firstSector, int size, boolean useFat) {
      boolean standard = this.header.isStandardStream(size) || useFat;
      LongList table = standard ? this.fatReader : this.miniFat;
      BaseStream source = standard ? this.stream : this.miniStream;
      if (size < 0 || (source != null && (long)size > source.getLength())) {
         throw new InvalidOperationException2("Stream size exceeds the available data.");
      }

      MemoryStream result = new MemoryStream(size);
      result.setLength(size);
      int chunkSize = standard ? this.header.getSectorGeometry().getSectorSize() : 64;
      int offset = 0;
      // position tracks where the source is, so a seek happens only when the next sector does not
      // follow straight after the last read.
      long position = source.getPosition();

      for(long sector = firstSector; sector != 4294967294L; sector = table.getItemAt(sector)) {
         long sectorOffset = this.header.getSectorGeometry().getSectorOffset(sector, standard);
         // An offset past the source's end is not seeked to, and the read goes on from the current
         // position.
         if (position != sectorOffset && sectorOffset < source.getLength()) {
            position = sectorOffset;
            source.setPosition(sectorOffset);
         }

         int remaining = size - offset;
         if (remaining == 0) {
            break;
         }

         int toRead = NumberUtil.min(chunkSize, remaining);
         // A short read is only logged, and the loop moves on as if toRead bytes had arrived.
         if (source.read(result.getBuffer(), offset, toRead) != toRead) {
            Debug.logInfo(U.a(new byte[]{}));
         }

         offset += toRead;
         position += (long)toRead;
      }

      return result;
   }

   private void enqueue(EntryHeader entry, GraphicsCanvas parent) {
      this.pendingEntries.enqueue(entry);
      this.pendingParents.enqueue(parent);
   }

   /**
    * Breadth-first walk of the directory tree. The entry's compressed flag marks it as visited,
    * and meeting a visited entry ends the whole walk, leaving any queued entries unprocessed. The
    * entries at indices lengthB and lengthA are queued with the current parent. For containers,
    * the entry at lengthC is queued under the new container, so siblings land in the same storage
    * and children one level down.
    */
   private void processEntries() {
      while(this.pendingEntries.size() != 0) {
         EntryHeader entry = this.pendingEntries.dequeue();
         GraphicsCanvas parent = this.pendingParents.dequeue();
         if (entry.compressed) {
            Debug.logInfo(U.a(new byte[]{}));
            return;
         }

         entry.compressed = true;
         EntryHeader related = this.entries.getItemOrNull(entry.lengthB);
         if (related != null) {
            this.enqueue(related, parent);
         }

         related = this.entries.getItemOrNull(entry.lengthA);
         if (related != null) {
            this.enqueue(related, parent);
         }

         // Types 1 and 5 (the root) become containers, type 2 is read as a stream
         switch(entry.type) {
         case 1:
         case 5:
            // Type 5 becomes the root; type 1 is added to its parent as a named storage.
            GraphicsCanvas container = new GraphicsCanvas(entry.attributes.getValue());
            if (entry.type == 5) {
               this.root = container;
            } else {
               parent.addStorage(entry.name, container);
            }

            related = this.entries.getItemOrNull(entry.lengthC);
            if (related != null) {
               this.enqueue(related, container);
            }
            break;
         case 2:
            // A stream whose name already exists in the parent is skipped, so the first one read
            // is kept.
            if (parent.get_Item(entry.name) == null) {
               // Passing useFat false lets readStream choose between the mini table and the main
               // table by the entry's size, which is held in crc.
               parent.addStream(entry.name, this.readStream(entry.position, (int)entry.crc, false));
            }
            break;
         default:
            throw new InvalidOperationException2(U.a(new byte[]{}));
         }
      }

   }
}
