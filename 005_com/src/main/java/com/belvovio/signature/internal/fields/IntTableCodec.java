/*
 * Reads and writes a table of integers in the StringTableCodec record format, keeping the values
 * in a FontRunList that get and add also use.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.FontRunList;

final class IntTableCodec extends StringTableCodec {

    private FontRunList values = new FontRunList();

    final int get(int index) {
        return values.get(index);
    }

    final void add(int value) {
        values.add(value);
    }

    @Override
    protected final void handleEntry(String str, BinaryReader reader) throws Exception {
        // Only the middle four-byte integer is kept; the entry's string, the leading two-byte
        // field and the trailing four-byte field are read and dropped.
        reader.readUInt16();
        int value = reader.readInt32();
        values.add(value);
        reader.readInt32();
    }

    @Override
    protected final void writeBody(BinaryWriter writer) throws Exception {
        for (int i = 0; i < values.getCount(); i++) {
            writeString("", writer);
            writer.writeUInt16((short) 256);
            writer.writeInt32(values.get(i));
            writer.writeInt32(-1);
        }
    }

    @Override
    protected final int entryCount() {
        return values.getCount();
    }

    /**
     * Matches the fixed fields writeBody emits after each name: 2 + 4 + 4 bytes.
     */
    @Override
    protected final int entryHeaderSize() {
        return 10;
    }

}
