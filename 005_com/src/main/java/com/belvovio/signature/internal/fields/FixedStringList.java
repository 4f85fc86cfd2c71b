/*
 * Collects each string that StringTableCodec hands to handleEntry and skips the four bytes that
 * follow it. entryCount and writeBody throw UnsupportedOperationException, so this list is only
 * ever filled by reading, and getString returns entries by index in read order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.shared.IntParser;

import java.util.ArrayList;

final class FixedStringList extends StringTableCodec {
    private ArrayList items = new ArrayList();

    @Override
    protected final void handleEntry(String str, BinaryReader binaryReader) throws Exception {
        Adapters.add(this.items, (Object) str);
        binaryReader.readBytes(4);
    }

    @Override
    protected final int entryCount() {
        throw new UnsupportedOperationException();
    }

    @Override
    protected final int entryHeaderSize() {
        return 4;
    }

    @Override
    protected final void writeBody(IntParser intParser) {
        throw new UnsupportedOperationException();
    }

    final int getCount() {
        return this.items.size();
    }

    /**
     * An index out of range throws from ArrayList.
     */
    final String getString(int i) {
        return (String) this.items.get(i);
    }
}
