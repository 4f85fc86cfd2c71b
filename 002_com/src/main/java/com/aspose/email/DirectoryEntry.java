package com.aspose.email;

import com.aspose.email.internal.b.Guid;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.n.BinaryReader;
import com.aspose.email.internal.n.MessageStreamWriter;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.InvalidOperationException;

class DirectoryEntry {
    // The entry type; 0 marks an unused directory entry.
    int entryType;
    // The color flag marks the balance of the binary search tree.
    int colorFlag;
    // The GUID identifies the entry's document class.
    Guid clsid = new Guid();
    // State bits are application-specific flags.
    long stateBits;
    // The name of the directory entry in the OLE container.
    String name;
    // The timestamp of creation of the entry.
    long creationTime;
    // The timestamp of modification of the entry.
    long modificationTime;
    // The sector index of the start of the stream.
    long startSector;

    // The size of the stream in bytes.
    long streamSize;
    boolean dirty;
    // The index of the left sibling of this entry in a tree.
    // The default value is the No Stream marker, indicating
    // that this entry does not have a left sibling.
    long leftSiblingId;
    // The index of the right sibling of this entry in a tree.
    // The default value is the No Stream marker, indicating
    // that this entry does not have a right sibling.
    long rightSiblingId;
    // The index of the child sibling of this entry in a tree.
    // The default value is the No Stream marker, indicating
    // that this entry does not have a child.
    long childId;

    // Creates an empty directory entry and initializes all variable fields.
    DirectoryEntry() {
        entryType = 0;
        colorFlag = 1;
        leftSiblingId = 4294967295L;
        rightSiblingId = 4294967295L;
        childId = 4294967295L;
        Guid.EMPTY.copyTo(clsid);
    }

    // Creates an empty directory entry with the given name.
    // If the parameter isStorage is true, creates a storage entry;
    // a stream entry otherwise.
    DirectoryEntry(String targetName, boolean isStorage, Guid classId) {
        this();
        name = targetName;
        entryType = isStorage ? 5 : 1;
        classId.copyTo(clsid);
        startSector = isStorage ? 4294967295L : 0L;
    }

    // Creates an empty directory entry with the given name, entry type, and stream size.
    DirectoryEntry(String target, int entryType, long streamSize) {
        this();
        name = target;
        this.entryType = entryType;
        this.streamSize = streamSize;
        startSector = 4294967295L;
    }

    // Reads a directory entry from a stream.
    DirectoryEntry(BinaryReader reader) {
        // Save the beginning of the block to be able to skip it.
        long blockStart = reader.getBaseStream().getPosition();
        // Read the name of the entry and the length of the name (at most 64 bytes).
        byte[] nameBytes = reader.readBytes(64);
        int nameLength = reader.readUInt16() & 65535;

        // Get the name of the entry.
        if (nameLength > 0) {
            name = nameLength > nameBytes.length ? null : TextEncoding.getUnicode()
                    .getString(nameBytes, 0, nameLength - 2);
        } else {
            name = null;
        }

        // Read the entry type.
        entryType = reader.readByte() & 255;
        // If the entry is unused, return immediately.
        if (entryType == 0) {
            // Skip to the end of the block.
            reader.getBaseStream().setPosition(blockStart + 128L);
            return;
        }

        // Read other fields of the entry.
        colorFlag = reader.readByte() & 255;
        leftSiblingId = reader.readUInt32();
        rightSiblingId = reader.readUInt32();
        childId = reader.readUInt32();
        clsid = new Guid(reader.readBytes(16));
        stateBits = reader.readUInt32();
        creationTime = reader.readInt64();
        modificationTime = reader.readInt64();
        startSector = reader.readUInt32();
        streamSize = reader.readUInt32() & 0xFFFFFFFFL;

        // Read the remaining four bytes of the entry.
        reader.readInt32();
    }

    // Writes a directory entry to a stream.
    final void write(MessageStreamWriter writer) {
        // Prepare the entry name
        int nameLength;
        byte[] nameBytes = new byte[64];
        if (StringChecks.isNotEmpty(name)) {
            byte[] encodedName = TextEncoding.getUnicode().getBytes(name);
            if (encodedName.length > 62) {
                throw new InvalidOperationException(StringHelper
                        .format(StringDecoder
                                .decode(new byte[]{}),
                                new Object[]{name}));
            }

            Array.copy(Array.boxing(encodedName), 0, Array.boxing(nameBytes), 0, encodedName.length);
            nameLength = encodedName.length + 2;
        } else {
            nameLength = 0;
        }

        // Write the entry
        writer.writeBytes(nameBytes);
        writer.writeUInt16(nameLength);
        writer.writeByte((byte) entryType);
        writer.writeByte((byte) colorFlag);
        writer.writeUInt32(leftSiblingId & 0xFFFFFFFFL);
        writer.writeUInt32(rightSiblingId & 0xFFFFFFFFL);
        writer.writeUInt32(childId & 0xFFFFFFFFL);
        writer.writeBytes(clsid.toByteArray());
        writer.writeUInt32(stateBits & 0xFFFFFFFFL);
        writer.writeInt64(creationTime);
        writer.writeInt64(modificationTime);
        writer.writeUInt32(startSector & 0xFFFFFFFFL);
        writer.writeUInt32(streamSize);
        writer.writeInt32(0);
    }
}
