/*
 * Keeps directory entries in a list whose index serves as the id used by sibling and child links,
 * and serializes them as consecutive 128-byte records.
 */
package com.belvovio.signature.internal.c.a.s.i.compoundfile;

import com.belvovio.signature.internal.common.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.encoding.Encoding;

public class EntryList {
    private final GenericList<DirectoryEntry> entries = new GenericList<DirectoryEntry>();

    public final DirectoryEntry getEntry(long index) {
        return entries.get_Item((int) index);
    }

    public final int getEntryCount() {
        return entries.size();
    }

    public final void addEntry(DirectoryEntry entry) {
        entries.addItem(entry);
    }

    /**
     * Returns null for 4294967295, for ids at or past the entry count, and for an id naming the
     * parent itself, so a self-link ends a walk. With 5 entries, id 7 gives null.
     */
    public final DirectoryEntry findEntry(DirectoryEntry parent, long childId) {
        if ((childId & 0xffffffffL) != 4294967295L && (childId & 0xffffffffL) >= 0 && (childId & 0xffffffffL) < entries.size() && parent != getEntry(childId)) {
            return getEntry(childId);
        } else {
            return null;
        }
    }

    // Converts the list of directory entries to a stream.
    public final MemoryStream toBytes() {
        MemoryStream stream = new MemoryStream();
        BinaryWriter writer = new BinaryWriter(stream, Encoding.getLittleEndianUnicode());

        for (long i = 0; (i & 0xffffffffL) < entries.size(); i += 1) {
            getEntry(i).writeTo(writer);
        }

        // padding
        DirectoryEntry padding = new DirectoryEntry();
        // Each record is 128 bytes, so up to three unused entries fill the last 512-byte sector: 5
        // entries give 640 bytes plus 3 padding records, 1024 in all.
        while ((stream.getLength() % 512) != 0) {
            padding.writeTo(writer);
        }

        return stream;
    }
}
