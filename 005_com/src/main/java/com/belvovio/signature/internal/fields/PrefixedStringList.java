/*
 * Expands a run-length table of strings: handleEntry repeats each decoded string as many times as
 * its one-byte count says, and getString looks up the result by position. Writing is not
 * supported.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.shared.IntParser;

import java.util.ArrayList;

final class PrefixedStringList extends StringTableCodec {
    private ArrayList items = new ArrayList();

    @Override
    protected final void handleEntry(String str, BinaryReader binaryReader) throws Exception {
        // The entry's byte tells how many times the string repeats.
        int readByte = binaryReader.readByte() & 255;
        // A count of 0 adds nothing, and 255 is the most one entry can add.
        for (int i = 0; i < readByte; i++) {
            Adapters.add(this.items, (Object) str);
        }
    }

    @Override
    protected final int entryCount() {
        throw new UnsupportedOperationException();
    }

    @Override
    protected final int entryHeaderSize() {
        return 1;
    }

    @Override
    protected final void writeBody(IntParser intParser) {
        throw new UnsupportedOperationException();
    }

    final String getString(int i) {
        // A position past the end gives an empty string instead of an error; a negative position
        // still throws.
        if (i < this.items.size()) {
            return (String) this.items.get(i);
        }
        return "";
    }
}
