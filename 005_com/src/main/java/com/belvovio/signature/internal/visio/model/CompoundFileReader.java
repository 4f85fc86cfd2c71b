/*
 * Parses a compound file container held in a seekable stream and turns its directory into a tree
 * of OleStorage objects with their streams. The constructor runs load, which reads the header,
 * builds the main sector table through SectorWriter, rejects a table whose first entries are all
 * zero, loads the small-sector table and reads every directory entry. The tree itself is built
 * only when getRoot is first called: it walks the directory from entry 0 and reads each stream's
 * sector chain through readChain. readChain and walkEntry share the container stream and the
 * cached mini stream, so header, fat, miniFat and directory must be loaded before either runs.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.platform.system.io.Assignment;
import com.belvovio.signature.internal.visio.model.platform.system.io.BinaryStreamReader;
import com.belvovio.signature.internal.visio.model.platform.system.io.MemoryStream;

/**
 * The class responsible for loading OLE containers into storages.
 */
class CompoundFileReader {
    /**
     * Container stream shared by every read; each read moves its position, so methods set the
     * position before reading.
     */
    private Assignment stream;
    private CompoundHeader header;
    private SectorWriter fat;
    private EmptyOperand miniFat;
    private DirectoryEntryList directory;
    /**
     * Contents of the root entry's chain, loaded on the first small-stream read and then reused as
     * the source for all small sectors.
     */
    private MemoryStream miniStream;
    /**
     * Set by walkEntry to the first root-type entry; null until getRoot has built the tree.
     */
    private OleStorage rootEntry;

    public CompoundFileReader(Assignment stream) throws Exception {
        load(stream);
    }

    private void load(Assignment stream) throws Exception {
        this.stream = stream;

        // Read the header of the file
        this.stream.setPosition(0L);
        // The header is read from offset 0, which is why the position is reset just before.
        header = new CompoundHeader(new BinaryStreamReader(this.stream, TextEncoding.getUnicode()));

        // Read the table of sectors
        fat = new SectorWriter(this.stream, header);
        // Fills the sector table from the FAT sectors listed in the header; validateFat and every
        // chain walk below depend on it.
        fat.writeSectors();

        validateFat();

        // Read the table of small sectors
        miniFat = new EmptyOperand(readChain(header.miniFatFirst, header.getSectorCount(), header.getSectorCount(), true));

        // Read the container directory
        readDirectory();
    }

    /**
     * Looks at no more than the first ten FAT entries and returns at the first non-zero one; if
     * all of them are zero, or the table is empty, the table is treated as corrupt. For example,
     * entries 0, 0, 7 return at the third entry.
     */
    private void validateFat() {
        int count = Math.min(10, fat.getCount());
        // The mask makes the comparison unsigned.
        for (long i = 0L; (i & 0xFFFFFFFFL) < count; i++) {
            if ((fat.getSector(i) & 0xFFFFFFFFL) != 0L) {
                return;
            }
        }

        throw new IllegalStateException("The FAT in the structured storage document seems to be corrupted.");
    }

    private void readDirectory() throws Exception {
        // Read all entries of the directory
        directory = new DirectoryEntryList();
        BinaryStreamReader reader = new BinaryStreamReader(stream, TextEncoding.getUnicode());

        // Each directory sector is read as four entries back to back, after one seek per sector.
        int count = 4;
        long currentSector = header.directoryFirst;

        // Follows the directory chain through the FAT until the end-of-chain marker.
        while (currentSector != 0xFFFFFFFEL) // End of the chain
        {
            stream.setPosition(FillFormat2.getSectorOffset(currentSector, true));

            // Read all entries in the sector
            for (int i = 0; i < count; i++) {
                directory.add(new DirectoryEntry(reader));
            }

            currentSector = fat.getSector(currentSector);
        }
    }

    /**
     * Copies one sector chain into a new memory stream of min(desiredLength, actualLength) bytes.
     * Standard-sized streams, and any read with forceFat, use the FAT, the container stream and
     * 512-byte sectors. Smaller streams use the mini FAT, the mini stream and 64-byte sectors. For
     * example, a 150-byte small stream reads 64, 64 and then 22 bytes from three mini sectors.
     */
    private MemoryStream readChain(long headSector, int desiredLength, int actualLength, boolean forceFat) throws Exception {
        int length = Math.min(desiredLength, actualLength);
        MemoryStream stream = new MemoryStream(length);
        stream.setLength(length);

        boolean expanded = forceFat || header.isStandardSized(desiredLength);
        if (!expanded) {
            // Small streams live inside the root entry's chain, which is read once through the FAT
            // and cached in miniStream.
            DirectoryEntry root = directory.getEntry(0L);
            if (root.startSector != 0xFFFFFFFFL)
            {
                if (miniStream == null) {
                    miniStream = readChain(root.startSector, (int) root.size, (int) root.size, true);
                }
            }

            // With no small sectors or no mini stream, the result is emptied and returned with
            // length 0.
            if (header.getSectorCount() == 0 || miniStream == null) {
                stream.setLength(0L);
                return stream;
            }
        }

        EmptyOperand table = expanded ? fat : miniFat;
        Assignment source = expanded ? this.stream : miniStream;
        int sectorSize = expanded ? 512 : 64;

        int left = length;
        // Tracks where the source is positioned, so a seek is issued only when the next sector
        // does not start where the last read ended.
        long offset = source.getPosition();
        long chainID = headSector;

        // Read the whole stream
        while (chainID != 0xFFFFFFFEL) // End of the chain
        {
            long desired = FillFormat2.getSectorOffset(chainID, expanded);

            if (offset != desired) {
                offset = desired;
                source.setPosition(offset);
            }

            // The seek comes before this check, so the loop stops once length bytes are copied,
            // even if the chain goes on.
            if (left == 0) {
                break;
            }

            int count = Math.min(sectorSize, left);
            // Writes at length - left, so each sector's bytes follow the previous ones in the
            // buffer.
            source.read(stream.getBuffer(), length - left, count);
            left -= count;
            offset += count;

            chainID = table.getSector(chainID);
        }

        return stream;
    }


    /**
     * Starts the walk at directory entry 0 with no parent; that entry is expected to be the root.
     */
    private void buildTree() throws Exception {
        walkEntry(directory.getEntry(0L), null);
    }

    /**
     * Visits one directory entry and attaches storages and streams to parent, then recurses into
     * the child tree and into both siblings. The visited flag stops an entry from being processed
     * twice, which also ends any loop between entries.
     */
    private void walkEntry(DirectoryEntry item, OleStorage parent) throws Exception {
        if (item.visited) {
            return;
        } else {
            item.visited = true;
        }

        DirectoryEntry next;
        OleStorage storage;

        switch (item.type) {
            case 1: // Storage
            case 5: // Root storage
                storage = new OleStorage(item.data);

                // Only the first root-type entry becomes rootEntry; every other storage is added
                // under its parent by name.
                if (item.type == 5 && rootEntry == null) {
                    rootEntry = storage;
                } else {
                    parent.addStorage(item.name, storage);
                }

                // Walk through the items of the folder
                next = directory.getEntryAt(item, item.child);
                if (next != null) {
                    walkEntry(next, storage);
                }

                break;

            case 2: // Stream
                // forceFat is false, so small streams are read from the mini stream.
                parent.addStream(item.name, readChain(item.startSector, (int) item.size, (int) item.size, false));
                break;

            case 0:
                // Empty entries return at once, so their siblings are not walked from here.
                return;

            default:
                throw new IllegalStateException("Unknown type of directory entry in the structured storage.");
        }

        // Siblings share this entry's parent.
        next = directory.getEntryAt(item, item.leftSibling);
        if (next != null) {
            walkEntry(next, parent);
        }

        next = directory.getEntryAt(item, item.rightSibling);
        if (next != null) {
            walkEntry(next, parent);
        }
    }


    /**
     * Returns the root storage of the container.
     */
    public OleStorage getRoot() throws Exception {
        // The tree is built only on the first call; later calls return the cached root.
        if (rootEntry == null) {
            buildTree();
        }

        return rootEntry;
    }

}
