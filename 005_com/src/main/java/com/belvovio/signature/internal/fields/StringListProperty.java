/*
 * Wraps a StringList as a string table. handleEntry adds each decoded string and skips a 16-bit
 * word. writeBody writes each string through ShapeUtils.writeString, followed by a zero 16-bit
 * word, matching the two-byte entry header size.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.shared.IntParser;

final class StringListProperty extends StringTableCodec {
    private StringList list = new StringList();

    final StringList getList() {
        return this.list;
    }

    @Override
    protected final void handleEntry(String str, BinaryReader binaryReader) throws Exception {
        this.list.add(str);
        binaryReader.readUInt16();
    }

    @Override
    protected final int entryCount() {
        // Follows the list itself, so strings added through getList are counted too.
        return this.list.getCount();
    }

    @Override
    protected final int entryHeaderSize() {
        return 2;
    }

    @Override
    protected final void writeBody(IntParser intParser) throws Exception {
        for (int i = 0; i < this.list.getCount(); i++) {
            ShapeUtils.writeString(this.list.get(i), Integer.MAX_VALUE, intParser, true, false);
            intParser.writeUInt16((short) 0);
        }
    }
}
