/*
 * Converts between the flat 128-byte directory records of a compound file and an in-memory tree of
 * CompoundStorage and stream entries. load reads record 0 as the root. For each storage it walks
 * the sibling tree under the storage's child id, collects every reachable record, and recurses
 * into child storages. A visited-id set shared across the whole load means each record is read at
 * most once, even when links repeat or loop. serialize works in reverse: flattenTree rebuilds the
 * sibling links from each storage's children list, entries are numbered in depth-first order, and
 * each entry is encoded with links given as those numbers.
 */
package com.belvovio.signature.internal.cfb;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.core.lib.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

///  Reads and writes entire directory tree
class DirectoryTreeWriter
{
    ///  Root entry
    private CompoundStorage rootEntry = null;
    ///  Parsed source
    private CompoundFileSource source = null;
    ///  Ids of directory entries already read during load
    private final Set<Integer> visitedEntryIds = new HashSet<Integer>();

    /// Loads directory tree from compound file
    public final void load(CompoundFileSource source)
    {
        this.source = source;
        // Ids from an earlier load are cleared so the same writer can load again. Id 0 is
        // pre-marked because the root record is read directly below; a link pointing back to 0 is
        // then not read again as a child.
        visitedEntryIds.clear();
        visitedEntryIds.add(0);
        // get header
        BaseGraphics header = source.getHeader();

        FatReader fatReader = source.getFatTable();
        // The stream gets the header's sector size, the FAT reader and the source; readSector then
        // treats its data as consecutive 128-byte records, so record n starts at byte 128*n.
        CompoundStream directoryStream = new CompoundStream((int)header.getSectorSize(), fatReader, source);
        byte[] directory = readSector(0, directoryStream);

        // The cast holds because readEntry always returns the CompoundStorage it built.
        rootEntry = (CompoundStorage) this.readEntry(directory, directoryStream);

        // clear state
        directory = null;
        directoryStream = null;
    }

    /// Reads compound storage entry from byte array and loads all the children from compound stream
    /// @param b array of bytes forming entry
    /// @param rootStream compound stream
    /// @return compound storage with all the children
    private DirectoryEntry readEntry(byte[] b, CompoundStream rootStream)
    {
        CompoundStorage parsedEntry = this.readStorageEntry(b);
        // A negative child id, such as the 0xFFFFFFFF written for a missing child, yields no
        // blocks and leaves this storage with no children.
        GenericList<byte[]> childBlocks = readEntryBlocks(this.getChildId(b), rootStream);
        for (int blockIndex = 0; blockIndex < childBlocks.size(); blockIndex++)
        {
            byte[] rawEntry = TypeHelper.castTo(childBlocks.get_Item(blockIndex), byte[].class);

            // Type 0x01 falls through into the 0x05 case, so both are parsed as storages and read
            // recursively. Any other non-zero type becomes a stream entry, and type 0x00 records
            // are dropped.
            switch (getEntryType(rawEntry))
            {
                case 0x01:
                {
                } //  recursively read children storage entries
                case 0x05:
                {
                    parsedEntry.addChild(this.readEntry(rawEntry, rootStream));
                    break;
                }
                default:
                {
                    // leaf or invalid types can't have children
                    if (getEntryType(rawEntry) != 0x00)
                    {
                        parsedEntry.addChild(this.readStreamEntry(rawEntry));
                    }
                    break;
                }
            }
        }

        return parsedEntry;
    }

    /// Returns storage entry instance from bytes
    /// @param entryBytes entry bytes
    /// @return storage entry instance without children
    private CompoundStorage readStorageEntry(byte[] entryBytes)
    {
        CompoundStorage parsedEntry = new CompoundStorage();
        parsedEntry.setName(this.getEntryName(entryBytes));
        parsedEntry.setStartSector(this.getStartSector(entryBytes));
        parsedEntry.setStreamSize(this.getStreamSize(entryBytes));
        parsedEntry.setClassId(this.getClassId(entryBytes));

        return parsedEntry;
    }

    /// Returns stream entry instance from bytes
    private CompoundStream readStreamEntry(byte[] blockBytes)
    {
        BaseGraphics header = source.getHeader();
        // Only metadata from the record is copied; the recorded size is passed both to the
        // constructor and to setStreamSize.
        CompoundStream stream = new CompoundStream(this.getStreamSize(blockBytes));
        stream.setStartSector(this.getStartSector(blockBytes));
        stream.setName(this.getEntryName(blockBytes));
        stream.setStreamSize(this.getStreamSize(blockBytes));
        stream.setClassId(this.getClassId(blockBytes));

        return stream;
    }

    /**
      *  Clears the links of entries and arranges them as a sibling tree, returns its top entry
    */

    private DirectoryEntry linkSiblings(GenericList<DirectoryEntry> entries)
    {
        // An empty list yields null, which flattenTree stores as the parent's child and
        // toEntryBytes writes as FF FF FF FF.
        if (entries.size() == 0)
        {
            return null;
        }
        // Old links are cleared first so links from an earlier load or flatten do not survive;
        // otherwise insertEntry would descend into stale siblings.
        for (int parsedEntryIndex = 0; parsedEntryIndex < entries.size(); parsedEntryIndex++)
        {
            DirectoryEntry parsedEntry = entries.get_Item(parsedEntryIndex);
            parsedEntry.setChild(null);
            parsedEntry.setLeftSibling(null);
            parsedEntry.setRightSibling(null);
        }
        // link entries
        DirectoryEntry entry = entries.get_Item(0);
        // The first child becomes the top of the tree, and the rest are inserted one by one as
        // leaves in name order with no rebalancing. For example, children A, B, C in that order
        // form the chain A.right = B, B.right = C.
        for (int i = 1; i < entries.size(); i++)
        {
            this.insertEntry(entry, entries.get_Item(i));
        }
        return entry;
    }

    /**
      *  Returns all entries in directory tree
    */
    public final GenericList<DirectoryEntry> getEntries()
    {
        // Flattening relinks every child and sibling pointer as a side effect, so even this
        // read-style call changes the tree's links.
        return flattenTree(this.rootEntry);
    }


    /**
      *  Returns stream ready to be used with <see cref = "FatTable" /> methods
    */
    public final CompoundStream serialize()
    {
        // A loaded root is built by readStorageEntry with the storage constructor's type, so
        // without this line the root would not be written as 0x05. Nested storages keep their
        // type.
        this.rootEntry.setObjectType((short)0x05); // 0x05 marks the root entry

        GenericList<DirectoryEntry> entries = flattenTree(this.rootEntry);
        for (int entryIndex = 0; entryIndex < entries.size(); entryIndex++)
        {
            // All indexes must be set before any entry is encoded, because toEntryBytes writes
            // links as the linked entries' indexes. The root gets 0, and the rest follow the
            // depth-first order of flattenTree.
            entries.get_Item(entryIndex).setIndex(entryIndex);
        }
        CompoundStream serializedEntries = new CompoundStream();
        for (int entryIndex = 0; entryIndex < entries.size(); entryIndex++)
        {
            byte[] entryBytes = this.toEntryBytes(entries.get_Item(entryIndex));
            // Records are written in index order, so each entry's index is also its record
            // position.
            serializedEntries.write(entryBytes);
        }
        return serializedEntries;
    }

    /**
      *  Writes entry as array of bytes
    */
    private byte[] toEntryBytes(DirectoryEntry entry)
    {
        // Bytes not set below, such as 67 and 96 through 115, stay zero, so the color,
        // creationTime and modificationTime fields are never written.
        byte[] entryBytes = new byte[128];
        // get trimmed name
        String name = entry.getName().length() > 31 ? StringUtils.substring(entry.getName(), 0, 31) : entry.getName();
        // convert name to byte array
        byte[] nameBytes = new UnicodeEncoding().getBytes(name);
        // write name
        System.arraycopy(nameBytes, 0, entryBytes, 0, nameBytes.length);
        //  write name length
        entryBytes[64] = (byte)(nameBytes.length + 2);
        // Byte 64 stores the name byte length plus a 2-byte terminator. At two bytes per
        // character, a 31-character name encodes to 62 bytes and stores 64, so the high byte here
        // is always 0.
        entryBytes[65] = 0;
        //  write entry type
        entryBytes[66] = (byte)entry.getObjectType();
        //  write left sibling id
        if (entry.getLeftSibling() != null)
        {
            // Links are written as 4-byte little-endian indexes; for example, index 258 becomes 02
            // 01 00 00. A missing link is written as FF FF FF FF, which reads back as -1.
            entryBytes[68] = (byte)(entry.getLeftSibling().getIndex() & 0xFF);
            entryBytes[69] = (byte)((entry.getLeftSibling().getIndex() >> 8) & 0xFF);
            entryBytes[70] = (byte)((entry.getLeftSibling().getIndex() >> 16) & 0xFF);
            entryBytes[71] = (byte)((entry.getLeftSibling().getIndex() >> 24) & 0xFF);
        }
        else
        {
            entryBytes[68] = (byte)0xFF;
            entryBytes[69] = (byte)0xFF;
            entryBytes[70] = (byte)0xFF;
            entryBytes[71] = (byte)0xFF;
        }

        //  write right sibling id
        if (entry.getRightSibling() != null)
        {
            entryBytes[72] = (byte)(entry.getRightSibling().getIndex() & 0xFF);
            entryBytes[73] = (byte)((entry.getRightSibling().getIndex() >> 8) & 0xFF);
            entryBytes[74] = (byte)((entry.getRightSibling().getIndex() >> 16) & 0xFF);
            entryBytes[75] = (byte)((entry.getRightSibling().getIndex() >> 24) & 0xFF);
        }
        else
        {
            entryBytes[72] = (byte)0xFF;
            entryBytes[73] = (byte)0xFF;
            entryBytes[74] = (byte)0xFF;
            entryBytes[75] = (byte)0xFF;
        }

        //  write child id
        if (entry.getChild() != null)
        {
            entryBytes[76] = (byte)(entry.getChild().getIndex() & 0xFF);
            entryBytes[77] = (byte)((entry.getChild().getIndex() >> 8) & 0xFF);
            entryBytes[78] = (byte)((entry.getChild().getIndex() >> 16) & 0xFF);
            entryBytes[79] = (byte)((entry.getChild().getIndex() >> 24) & 0xFF);
        }
        else
        {
            entryBytes[76] = (byte)0xFF;
            entryBytes[77] = (byte)0xFF;
            entryBytes[78] = (byte)0xFF;
            entryBytes[79] = (byte)0xFF;
        }

        //  write class id
        byte[] classId = entry.getClassId();
        // A null class id leaves bytes 80 through 95 zero.
        if (classId != null)
        {
            for (int i = 0; i < 16; i++)
            {
                entryBytes[80 + i] = classId[i];
            }
        }
        // write start position
        entryBytes[116] = (byte)(entry.getStartSector() & 0xFF);
        // Start sector and size are little-endian ints at 116 and 120, the same offsets
        // getStartSector and getStreamSize read back.
        entryBytes[117] = (byte)((entry.getStartSector() >> 8) & 0xFF);
        entryBytes[118] = (byte)((entry.getStartSector() >> 16) & 0xFF);
        entryBytes[119] = (byte)((entry.getStartSector() >> 24) & 0xFF);
        // write stream size
        entryBytes[120] = (byte)(entry.getStreamSize() & 0xFF);
        entryBytes[121] = (byte)((entry.getStreamSize() >> 8) & 0xFF);
        entryBytes[122] = (byte)((entry.getStreamSize() >> 16) & 0xFF);
        entryBytes[123] = (byte)((entry.getStreamSize() >> 24) & 0xFF);
        return entryBytes;
    }

    /**
      *  Builds flat list of entries
    */
    private GenericList<DirectoryEntry> flattenTree(CompoundStorage rootEntry)
    {
        GenericList<DirectoryEntry> entries = new GenericList<DirectoryEntry>();

        GenericList<DirectoryEntry> children = rootEntry.getChildren();
        // Children are relinked before being visited, so each storage's child pointer reflects its
        // current children list.
        rootEntry.setChild(linkSiblings(children));

        // add root to list
        entries.addItem(rootEntry);
        // Order is depth-first pre-order: a storage comes before its descendants, which come
        // before its next sibling. For example, root{A{x}, B} gives root, A, x, B with indexes 0
        // through 3.
        for (int entryIndex = 0; entryIndex < children.size(); entryIndex++)
        {
            DirectoryEntry child = children.get_Item(entryIndex);
            if (TypeHelper.isInstance(child, CompoundStorage.class))
            {
                // add children
                CompoundStorage storageEntry = (CompoundStorage)child;
                entries.addRange(flattenTree(storageEntry));
            }
            else
            {
                // add leaf
                entries.addItem(child);
            }
        }
        return entries;
    }

    /**
      *  Reads all entry blocks
    */
    private GenericList<byte[]> readEntryBlocks(int currentId, CompoundStream rootStream)
    {
        GenericList<byte[]> blocks = new GenericList<byte[]>(1);
        // An explicit stack replaces recursion over sibling links, so long sibling chains do not
        // deepen the call stack.
        ArrayDeque<Integer> pending = new ArrayDeque<Integer>();
        // don't read anymore
        if (currentId >= 0)
        {
            pending.push(currentId);
        }
        while (!pending.isEmpty())
        {
            int id = pending.pop();
            // each entry is read only once
            if (!visitedEntryIds.add(id))
            {
                // visitedEntryIds is shared across the whole load, so an id already read under
                // this storage or any other is skipped; this ends loops in link data.
                continue;
            }
            // An id beyond the directory data makes readSector throw IndexOutOfBoundsException,
            // which aborts the load.
            byte[] b = this.readSector(id, rootStream);
            blocks.addItem(b);
            // don't look for children of empty block
            if (this.getEntryType(b) == 0)
            {
                // An empty record is still returned in the list, but its links are ignored;
                // readEntry drops it later.
                continue;
            }
            // get left sibling id
            int leftSiblingId = this.getLeftSiblingId(b);
            // get right sibling id
            int rightSiblingId = this.getRightSiblingId(b);
            //  read children on right after those on left
            if (rightSiblingId > -1)
            {
                pending.push(rightSiblingId);
            }
            //  read children on left first
            if (leftSiblingId > -1)
            {
                // Left is pushed last so it pops first, giving node, left subtree, right subtree.
                // For example, record 3 with left 1 and right 5 yields 3, 1, 5.
                pending.push(leftSiblingId);
            }
        }
        return blocks;
    }

    ///  Gets id of root entry stream
    public final int getRootSid(CompoundFileSource source)
    {
        // get header
        BaseGraphics header = source.getHeader();
        FatReader fatReader = source.getFatTable();
        // create stream for root
        BaseGraphics rootStreamHeader = source.getHeader();
        CompoundStream rootStream = new CompoundStream((int)rootStreamHeader.getSectorSize(), fatReader, source);

        // Reads record 0 afresh without touching visitedEntryIds or the loaded tree, so it works
        // with or without a prior load.
        return this.readStorageEntry(this.readSector(0, rootStream)).getStartSector();
    }

    /**
      *  Inserts entry as a leaf of the sibling tree, ordered by name.
    */

    private void insertEntry(DirectoryEntry entry, DirectoryEntry newEntry)
    {
        // Ties go right: an entry whose name compares equal is placed in the existing entry's
        // right subtree.
        if (entry.compareByName(newEntry) > 0)
        {
            // insert on left
            if (entry.getLeftSibling() != null)
            {
                insertEntry(entry.getLeftSibling(), newEntry);
            }
            else
            {
                entry.setLeftSibling(newEntry);
            }
        }
        else
        {
            // insert on right
            if (entry.getRightSibling() != null)
            {
                insertEntry(entry.getRightSibling(), newEntry);
            }
            else
            {
                entry.setRightSibling(newEntry);
            }
        }
    }

    /**
      *  Returns the entry type: 0x05 for root other for leafs and storage
    */
    private byte getEntryType(byte[] blocks)
    {
        // Byte 66 holds the type that callers compare against 0x00, 0x01 and 0x05.
        return blocks[66];
    }

    /**
      *  Returns left sibling id
    */
    private int getLeftSiblingId(byte[] entry)
    {
        // Left, right and child ids are little-endian ints at 68, 72 and 76. FF FF FF FF reads as
        // -1, which callers reject with > -1 or >= 0.
        return LittleEndianConverter.readInt(entry, 68);
    }

    /**
      *  Returns right sibling id
    */
    private int getRightSiblingId(byte[] entry)
    {
        return LittleEndianConverter.readInt(entry, 72);
    }

    /**
      *  Returns id of first child
    */
    private int getChildId(byte[] entry)
    {
        return LittleEndianConverter.readInt(entry, 76);
    }

    /**
      *  Returns class id
    */
    private byte[] getClassId(byte[] entry)
    {
        // Always returns a new 16-byte array, so entries never share the record buffer.
        byte[] classId = new byte[16];
        for (int i = 0; i < 16; i++)
        {
            classId[i] = entry[80 + i];
        }
        return classId;
    }

    /**
      *  Returns start position of stream in sectors or mini-sectors
    */
    private int getStartSector(byte[] entry)
    {
        return LittleEndianConverter.readInt(entry, 116);
    }

    /**
      *  Returns stream size
    */
    private int getStreamSize(byte[] entry)
    {
        return LittleEndianConverter.readInt(entry, 120);
    }

    /**
      *  Reads name
    */
    private String getEntryName(byte[] entry)
    {
        // read name size including null character (2 bytes)
        int nameLength = entry[64] & 0xFF;
        // convert bytes to string
        return new UnicodeEncoding().getString(entry, 0, nameLength - 2);
    }

    /**
      *  Gets root entry
    */
    public final CompoundStorage getRoot()
    {
        return this.rootEntry;
    }

    /**
      *  Sets root entry
    */
    public final void setRootEntry(CompoundStorage value)
    {
        this.rootEntry = value;
    }

    /**
      *  Reads single sector
    */
    private byte[] readSector(int segmentId, CompoundStream rootStream)
    {
        byte[] entry = new byte[128];
        byte[] data = rootStream.getData();
        // Long arithmetic keeps a large id from overflowing 128*id into a false pass. For example,
        // with 512 bytes of data, ids 0 through 3 are valid and 4 throws.
        if (segmentId < 0 || 128L * segmentId + 128L > data.length)
        {
            throw new IndexOutOfBoundsException("Directory entry index is out of range: " + segmentId);
        }
        // The int product cannot overflow here because the check above bounds it by data.length.
        System.arraycopy(data, 128 * segmentId, entry, 0, 128);
        return entry;
    }
}
