/*
 * Keeps one 16-bit number per table entry in a FontRunList. On read, handleEntry takes an unsigned
 * 16-bit value and skips a further 16-bit word and a 32-bit word. On write, writeBody emits five
 * 16-bit words per value: 0, the value, 1, 0 and 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.shared.IntParser;

final class IntRecordList extends StringTableCodec {
    private FontRunList values = new FontRunList();

    final int get(int i) {
        return this.values.get(i);
    }

    final void add(int i) {
        this.values.add(i);
    }

    final int getCount() {
        return this.values.getCount();
    }

    @Override
    protected final void handleEntry(String str, BinaryReader binaryReader) throws Exception {
        // The mask keeps the result in 0 to 65535, so the bytes FF FF read as 65535, not -1.
        int value = binaryReader.readUInt16() & 65535;
        this.values.add(value);
        binaryReader.readUInt16();
        binaryReader.readInt32();
    }

    @Override
    protected final int entryCount() {
        return this.values.getCount();
    }

    @Override
    protected final int entryHeaderSize() {
        return 8;
    }

    @Override
    protected final void writeBody(IntParser intParser) throws Exception {
        for (int i = 0; i < this.values.getCount(); i++) {
            intParser.writeUInt16((short) 0);
            intParser.writeInt16((short) this.values.get(i));
            intParser.writeUInt16((short) 1);
            intParser.writeUInt16((short) 0);
            intParser.writeUInt16((short) 0);
        }
    }
}
