/*
 * Holds a list of PatternRecord name entries for a StringTableCodec table, and lets callers add a
 * name and get back a code that later finds that name again.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import java.util.ArrayList;

final class NameEntryCodec extends StringTableCodec {

    private ArrayList entries = new ArrayList();

    /**
     * Linear scan that returns the first entry whose code matches, or an empty string when none
     * does.
     */
    final String findNameByCode(int code) {
        for (Object obj : entries) {
            PatternRecord entry = (PatternRecord) obj;
            if (entry.size == code) {
                return entry.fontName;
            }
        }
        return "";
    }

    final int addName(int nameOrdinal, String name) {
        PatternRecord record = new PatternRecord();
        // The low four bits carry the ordinal, the rest the entry index
        record.size = nameOrdinal | entries.size() << 4;
        record.flags = 255;
        record.fontName = name;
        Adapters.addItem(entries, record);
        return record.size;
    }

    @Override
    protected final void handleEntry(String str, BinaryReader reader) throws Exception {
        Adapters.addItem(entries, new PatternRecord(str, reader));
    }

    @Override
    protected final int entryCount() {
        return entries.size();
    }

    @Override
    protected final int entryHeaderSize() {
        return 8;
    }

    /**
     * After the name each entry writes 2 + 1 + 1 + 4 bytes, matching entryHeaderSize; the code is
     * cut to 16 bits.
     */
    @Override
    protected final void writeBody(BinaryWriter writer) throws Exception {
        for (Object obj : entries) {
            PatternRecord entry = (PatternRecord) obj;
            writeString(entry.fontName, writer);
            writer.writeUInt16((short) entry.size);
            writer.writeByte((byte) entry.flags);
            writer.writeByte((byte) entry.family);
            writer.writeInt32(0);
        }
    }

}
