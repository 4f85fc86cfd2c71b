/*
 * Reads mail messages out of a binary store stream. Opening wraps the stream in a BinaryReader and
 * builds a FileIndex, which calls back into readTableInfo, readBlockLists, readIndexDictionary and
 * readBlockList in that order. iterateMessages returns a lazy iterable; its enumerator walks the
 * page id list through loadIndexEntry, which caches one MessageIndex in the FileIndex, and reads
 * each entry through readMessage. Every read seeks the one shared stream, so the stream position,
 * the cached page and messageCount are state shared by all callers. Block ids become file
 * positions by clearing the low bit and shifting left by 8 within 32 bits.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.Diagnostics;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.Stream;

class PstReader implements IDisposable {
    private BinaryReader storage;
    private FileIndex indexTable;
    /**
     * Set by readIndexDictionary and read by the FileIndex constructor right after it, to load the
     * data blocks.
     */
    List<UInt32Pair> pairs;
    /**
     * Counts messages handed out by all enumerators of this reader; only open sets it back to
     * zero.
     */
    private int messageCount;
    private int readMode;
    private Object cache = new VerifiedBlob();

    PstReader(Stream stream, VerifiedBlob cache) {
        if (stream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }
		byte[][] auth = { null };
		// readPayload fills auth and returns the read mode that later decides the message limit in
		// hasNext.
		readMode = VerifiedBlob.readPayload(cache, auth);
		byte[] authentication = auth[0];
        this.cache = cache;
        open(stream);
    }

    final FileIndex getIndex() {
        return this.indexTable;
    }

    /**
     * Reads a 6-byte descriptor at the current position, then the table bytes that follow it.
     */
    final TableInfo readTableInfo() {
        byte[] descriptorArray = this.storage.readBytes(6);
        BlockDescriptor scrambledDescriptor = new BlockDescriptor(descriptorArray, 0);
        // Lengths under 100000 read exactly that many bytes; larger ones read as many bytes as the
        // whole stream is long.
        if (scrambledDescriptor.getLength() < 100000) {
            byte[] tableData = this.storage.readBytes(scrambledDescriptor.getLength());
            return new TableInfo(tableData);
        } else {
            long tableSize = this.storage.getBaseStream().getLength();
            byte[] tableData = this.storage.readBytes((int) tableSize);
            return new TableInfo(tableData);
        }
    }

    /**
     * Each offset points to one block list; all of them append to the same two shared lists, page
     * ids first and block ids second.
     */
    final List<List<Long>> readBlockLists(IGenericEnumerable<Long> offsets) {
        List<List<Long>> tables = new List<List<Long>>(2);
        tables.addItem(new List<Long>());
        tables.addItem(new List<Long>());

        for (long off : offsets) {
            off = (off & 0xFFFFFFFFL);
            // The offset is shifted into a byte position within 32 bits, so 0x10 gives 0x1000, and
            // 0x01000001 gives 0x100 because the top bits are dropped.
            long i = (((((long) off << 8) & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFFFFFFFL);

            try {
                this.storage.getBaseStream().seek(i, 0);
                BlockListReader listReader = new BlockListReader(this.storage);
                listReader.read(this.storage, tables.get_Item(0), tables.get_Item(1));
            } catch (RuntimeException ex) {
                Diagnostics.warn(ex.getMessage());
            }
        }

        return tables;
    }

    final Dictionary<Integer, ExtensionEntry> readIndexDictionary(IGenericEnumerable<Long> offsets) {
        Dictionary<Integer, ExtensionEntry> extensions = new Dictionary<Integer, ExtensionEntry>();

        for (long off : offsets) {
            off = (off & 0xFFFFFFFFL);
            long i = (((((long) off << 8) & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFFFFFFFL);

            try {
                this.storage.getBaseStream().seek(i, 0);
                ExtensionIndexReader reader = new ExtensionIndexReader(this.storage);
                reader.readExtensions(this.storage, extensions);
                // Each successful reader replaces pairs, so only the last one's pairs are kept.
                this.pairs = reader.pairs;
            } catch (RuntimeException ex) {
                Diagnostics.warn(ex.getMessage());
            }
        }

        return extensions;
    }

    /**
     * Appends every entry of the record index stored at the block to the caller's list.
     */
    final void readBlockList(long id, List<DataBlock> list) {
        // an odd id is turned into the even block id below it
        long blockId = (((id & 0xFFFFFFFFL) % 2L & 0xFFFFFFFFL) == 0L)
                ? id
                : (((((id & 0xFFFFFFFFL) - 1L) & 0xFFFFFFFFL)));
        long pos = (((((long) blockId & 0xFFFFFFFFL) << 8) & 0xFFFFFFFFL));
        this.storage.getBaseStream().seek(pos, 0);
        RecordIndex index = new RecordIndex(this.storage);

        for (DataBlock entry : index.entries) {
            list.addItem(entry);
        }
    }

    /**
     * Nothing is read here; reading happens as an enumerator advances, and all enumerators share
     * this reader's stream and cached page.
     */
    final IGenericEnumerable<MailMessage> iterateMessages() {
        int count = this.messageCount;
        return new PropertyIterable(this);
    }

    private void open(Stream stream) {
        this.storage = new BinaryReader(stream);
        // messageCount is reset only after the index is built, since FileIndex already reads the
        // stream.
        this.indexTable = new FileIndex(this);
        this.messageCount = 0;
    }

    /**
     * Returns false only when index equals the number of pages; otherwise true, even when loading
     * failed.
     */
    private boolean loadIndexEntry(int index) {
        // we have iterated through all index entries
        if (index == this.indexTable.getPageIds().size()) {
            return false;
        }

        try {
            // if we don't have index entry stored, load it from the PST
            if ((this.indexTable.getCurrentIndex() == null) || (this.indexTable.getCurrentIndex().getIndex() != index)) {
                // get logical offset of the index entry
                long id = this.indexTable.getPageIds().get_Item(index);
                id = (id & 0xFFFFFFFFL);

                // an odd id is turned into the even block id below it
                long blockId = (((id & 0xFFFFFFFFL) % 2L & 0xFFFFFFFFL) == 0L)
                        ? id
                        : (((((id & 0xFFFFFFFFL) - 1L) & 0xFFFFFFFFL)));
                // For example, id 0x1235 is odd, becomes 0x1234 and is read at position 0x123400.
                long pos = (((((long) blockId & 0xFFFFFFFFL) << 8) & 0xFFFFFFFFL));

                this.storage.getBaseStream().seek(pos, 0);
                this.indexTable.setCurrentIndex(new MessageIndex(this.storage, index));
            }
        } catch (RuntimeException ex) {
            // On failure the cached page keeps its old number, so isValidEntry rejects this page
            // and the enumerator moves on to the next one.
            Diagnostics.warnIndex(index);
        }

        return true;
    }

    /**
     * Replaces header.extendedLength with a file position found through the block id list.
     */
    private void fixPropertyOffset(PropertyHeader header) {
        // When the top bit of the value from bitsOf is clear, the length is already a position and
        // only the two values below are remapped.
        if ((ObjectConverter.bitsOf(header.lengthLow, 10) & 0x80000000L) == 0L) {
            // remap two known extended lengths
            if (header.extendedLength == 0x01720B00L) {
                header.extendedLength = 0x02720B00L;
            }

            if (header.extendedLength == 0x017D1500L) {
                header.extendedLength = 0x027D1500L;
            }

            return;
        }

        // The low 24 bits hold a 1-based block index and bits 24 to 30 a page number; 0x83000005
        // gives block 5 and page 3.
        long blockIndex = (((header.lengthLow & 0xFFFFFFFFL) & 0xFFFFFFL) & 0xFFFFFFFFL);
        long pg = (((((((header.lengthLow & 0xFFFFFFFFL) >> 24) & 0xFFFFFFFFL) & 0x7FL) & 0xFFFFFFFFL) & 0xFFFFFFFFL));

        if ((blockIndex & 0xFFFFFFFFL) > this.indexTable.getBlockIds().size()) {
            // An index past the list end is retried with only the low 16 bits.
            blockIndex = ((header.lengthLow & 0xFFFFL & 0xFFFFFFFFL));
        }

        if (blockIndex < 1L || blockIndex > this.indexTable.getBlockIds().size()) {
            throw new ArgumentOutOfRangeException("blockIndex", "Block index is out of range.");
        }

        long blockId = (this.indexTable.getBlockIds().get_Item((int) blockIndex - 1));
        long id = (((blockId & 0xFFFFFFFFL) % 2L & 0xFFFFFFFFL) == 0L) ? blockId : ((((((blockId & 0xFFFFFFFFL) - 1L) & 0xFFFFFFFFL)) & 0xFFFFFFFFL));
        long pos = (((((id & 0xFFFFFFFFL) << 8) & 0xFFFFFFFFL)));

        this.storage.getBaseStream().seek(pos, 0);

        BlockHeader blockHeader = new BlockHeader(this.storage.readBytes(66));
        // The 66 header bytes were just read, so this relative move lands at block start plus
        // headerOffset, minus entryCount, minus 4 bytes per page number.
        long posOffset = (((((((((blockHeader.headerOffset & 0xFFFFFFFFL) - 66L) & 0xFFFFFFFFL) - (blockHeader.entryCount & 0xFFFFFFFFL)) & 0xFFFFFFFFL) - ((pg & 0xFFFFFFFFL) * 4L) & 0xFFFFFFFFL))));
        this.storage.getBaseStream().seek(posOffset, 1);

        int off = this.storage.readUInt16();
        // The 16-bit value read there is the offset inside the block, added to the block's start
        // position.
        header.extendedLength = (pos + (off & 0xFFFF));
    }

    /**
     * True only when the cached page is the requested one and the entry number lies inside its
     * entries.
     */
    private boolean isValidEntry(int entryIndex, int index) {
        if (this.indexTable.getCurrentIndex() != null) {
            return (this.indexTable.getCurrentIndex().getIndex() == index) && (entryIndex < this.indexTable.getCurrentIndex().entries.size());
        }

        return false;
    }

    /**
     * Returns null for any entry that cannot be read or does not qualify, which makes the
     * enumerator try the next entry.
     */
    private MailMessage readMessage(int entryIndex) {
        if (this.indexTable.getCurrentIndex() != null) {
            PropertyHeader entry;
            try {
                entry = this.indexTable.getCurrentIndex().readEntry(entryIndex);
            } catch (RuntimeException ex) {
                return null;
            }

            if (entry != null) {
                // Only entries with a nonzero page size, the 0x0200 bit clear in recordCount and
                // flags equal to 1 become messages.
                if (((entry.pageSize & 0xFFFF) != 0) && ((entry.recordCount & 0xFFFF & 0x0200) != 0x0200)) {
                    if (entry.flags == 1) {
                        try {
                            fixPropertyOffset(entry);
                        } catch (RuntimeException ex) {
                            return null;
                        }
                        return this.indexTable.getCurrentIndex().createMessage(entry, entryIndex, this.indexTable, this.storage, (VerifiedBlob) this.cache);
                    }
                }
            }
        }

        return null;
    }

    @Override
    public final void dispose() {
        release(true);

    }

    /**
     * The stream is closed only when flag is true, but storage is dropped either way, so the
     * reader can no longer be read from.
     */
    protected final void release(boolean flag) {
        if (flag && this.storage != null) {
            this.storage.close();
        }

        this.storage = null;
    }

    private static class PropertyIterable implements IGenericEnumerable<MailMessage> {
        private final PstReader reader;

        public PropertyIterable(PstReader reader) {
            this.reader = reader;
        }

        @Override
        public final IGenericEnumerator<MailMessage> iterator() {
            return new MessageEnumerator(this.reader);
        }
    }

    /**
     * Walks pages and their entries in order, keeping its position in pageIndex and entryIndex.
     */
    private static class MessageEnumerator implements IGenericEnumerator {
        private final PstReader reader;
        private MailMessage current;
        private int pageIndex;
        private int entryIndex;

        public MessageEnumerator(PstReader reader) {
            this.reader = reader;
            this.pageIndex = 0;
            this.entryIndex = 0;
        }

        @Override
        public final void dispose() {
            reset();
        }

        /**
         * Loops until readMessage yields a message or loadIndexEntry runs out of pages; each loop
         * either reads one entry or moves to the next page.
         */
        @Override
        public final boolean hasNext() {
            MailMessage newMessage = null;
            while (newMessage == null) {
                // check if current entry contains a valid record
                if (this.reader.isValidEntry(this.entryIndex, this.pageIndex)) {
                    newMessage = this.reader.readMessage(this.entryIndex);
                    // The entry counter moves on even when readMessage returned null, so a bad
                    // entry is skipped rather than retried.
                    this.entryIndex++;
                    continue;
                }

                // advance to the next index page
                this.pageIndex++;
                this.entryIndex = 0;
                // Pages are loaded lazily, each one only once the entries of the cached page are
                // used up.
                if (!this.reader.loadIndexEntry(this.pageIndex)) {
                    return false;
                }
            }
            this.current = newMessage;
            this.reader.messageCount++;
			// Once more than 50 messages have been counted, iteration stops if readMode is 1, or
			// if readMode is 0 and checkLicense returns 0.
			if (this.reader.messageCount > 50 && (this.reader.readMode == 1 || this.reader.readMode == 0 && LicenseVerifier.checkLicense() == 0)) {
				return false;
			}
            return true;
        }

        @Override
        public final void reset() {
            this.pageIndex = 0;
            this.entryIndex = 0;
        }

        public final MailMessage getCurrent() {
            return this.current;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        /**
         * Does not advance; hasNext must be called before each next, or the same message is
         * returned again.
         */
        @Override
        public Object next() {
            return getCurrent();
        }
    }
}
