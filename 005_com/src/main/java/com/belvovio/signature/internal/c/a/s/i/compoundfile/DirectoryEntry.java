/*
 * Holds one 128-byte directory record of a storage file: its name, type, tree links, class
 * identifier, times, start sector and size. The reader constructor parses a record from the
 * current position, and writeTo emits the same layout. The other constructors build new entries on
 * top of the defaults set by the no-argument constructor.
 */
package com.belvovio.signature.internal.c.a.s.i.compoundfile;

import com.belvovio.signature.internal.common.api.shared.ex.InvalidOperationException;
import com.belvovio.signature.internal.common.api.shared.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.encoding.Encoding;

public class DirectoryEntry {
    /**
     * The name of this item, of at most 31 characters.
     */
    public String name;

    /**
     * The type of this item.
     */
    public int objectType;

    /**
     * The color of this entry in the directory tree.
     */
    public int color;

    /**
     * The stream ID of the left tree node.
     */
    public long leftSibling;

    /**
     * The stream ID of the right tree node.
     */
    public long rightSibling;

    /**
     * The stream ID of the root directory of the children.
     */
    public long child;

    /**
     * The unique identifier of this object.
     */
    public ClassIdentifier classId = new ClassIdentifier();

    /**
     * The user-defined state bits of this item.
     */
    public long stateBits;

    /**
     * The time when the item was created.
     */
    public long createdTime;

    /**
     * The time when the item was last modified.
     */
    public long modifiedTime;

    /**
     * The start sector associated with this item.
     */
    public long startSector;

    /**
     * The size of the stream in this item.
     */
    public long size;

    /**
     * Gets whether this entry is the root of the storage.
     */
    public boolean isRoot;

    /**
     * Tree links default to 4294967295, which EntryList.findEntry treats as no entry.
     */
    public DirectoryEntry() {
        objectType = 0;
        color = 1;
        leftSibling = 4294967295L;
        rightSibling = 4294967295L;
        child = 4294967295L;

        ClassIdentifier.DEFAULT_ID.copyTo(classId);
    }

    public DirectoryEntry(String name, boolean isStorage, ClassIdentifier id) {
        this();

        this.name = name;

        // Storages get type 5 and start sector 4294967295; streams get type 1 and start sector 0.
        this.objectType = isStorage ? 5 : 1;
        id.copyTo(classId);

        this.startSector = isStorage ? 4294967295L : 0;
    }

    public DirectoryEntry(String name, int type, long size) {
        this();

        this.name = name;
        this.objectType = type;

        this.size = size;
        this.startSector = 4294967295L;
    }

    /**
     * This constructor does not call this(), so any early return below leaves the remaining fields
     * at Java defaults: a null name, zero links and color, and a fresh ClassIdentifier.
     */
    public DirectoryEntry(BinaryReader reader) {
        int startPos = (int) reader.getBaseStream().getPosition();

        byte[] nameBytes = reader.readBytes(64);
        if (nameBytes.length < 64) {
            return;
        }

        // The stored length counts bytes including a two-byte terminator, so two are dropped when
        // decoding: a 10-character name is stored as 22 and decoded from 20 bytes. A length beyond
        // 64 stops parsing with the position just after this field.
        int nameLen = reader.readUInt16() & 0xffff;
        if (nameLen > 0) {
            if (nameLen > nameBytes.length) {
                return;
            }

            name = Encoding.getLittleEndianUnicode().getString(nameBytes, 0, nameLen - 2);
        } else {
            name = null;
        }

        objectType = (int) reader.readByte() & 0xff;
        if (objectType == 0) {
            // unused entry: skip the rest of it
            reader.getBaseStream().setPosition(startPos + 128);
            return;
        }

        color = (int) reader.readByte() & 0xff;
        leftSibling = reader.readUInt32();
        rightSibling = reader.readUInt32();
        child = reader.readUInt32();
        classId = new ClassIdentifier(reader.readBytes(16));

        stateBits = reader.readUInt32();
        createdTime = reader.readUInt64();

        // The last fields are read only if at least 20 bytes remain; otherwise modifiedTime,
        // startSector and size stay zero.
        if (CodecUtils.hasEnoughBytes(reader, 5 * 4)) {
            modifiedTime = reader.readUInt64();
            startSector = reader.readUInt32();
            size = reader.readUInt32() & 0xffffffffL;

            reader.skipReserved();
        }
    }

    /**
     * Always emits 128 bytes. These are 64 for the name, 2 for its length, 2 for type and color,
     * 12 for the links and 16 for the class id. Then come 4 for the state bits, 16 for the two
     * times, and 4 each for start sector, size and a trailing zero.
     */
    public final void writeTo(BinaryWriter writer) {
        byte[] nameBytes = new byte[64]; // always zero-initialized
        int nameLen;

        if (CodecUtils.isNotNullOrEmpty(name)) {
            byte[] nameChars = Encoding.getLittleEndianUnicode().getBytes(name);

            // Names over 62 bytes, that is 31 UTF-16 units, are refused because the last two of
            // the 64 bytes must stay zero as the terminator.
            if (nameChars.length > 62) {
                throw new InvalidOperationException(StringUtils.format("The name '{0}' is too long for writing to structured storage.", name));
            }
            SystemArray.copy(SystemArray.wrap(nameChars), 0, SystemArray.wrap(nameBytes), 0, nameChars.length);

            // ensure zero terminator
            nameLen = nameChars.length + 2;
        } else {
            // A null or empty name is written with length 0, which the reader turns back into a
            // null name.
            nameLen = 0;
        }

        writer.writeBytes(nameBytes);

        writer.writeUInt16(nameLen & 0xffff);
        writer.writeByte((byte) objectType);
        writer.writeByte((byte) color);
        writer.writeUInt32(leftSibling & 0xffffffffL);
        writer.writeUInt32(rightSibling & 0xffffffffL);
        writer.writeUInt32(child & 0xffffffffL);
        writer.writeBytes(classId.getBytes());
        writer.writeUInt32(stateBits & 0xffffffffL);
        writer.writeUInt64(createdTime);
        writer.writeUInt64(modifiedTime);
        writer.writeUInt32(startSector & 0xffffffffL);
        writer.writeUInt32(size & 0xffffffffL);
        writer.writeInt32(0);
    }
}
