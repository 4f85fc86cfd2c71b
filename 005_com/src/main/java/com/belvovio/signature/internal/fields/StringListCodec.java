/*
 * Reads the strings of a StringTableCodec table into a caller's list, or writes such a list out;
 * each entry is only the string itself.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import java.util.ArrayList;

final class StringListCodec extends StringTableCodec {

    private ArrayList<String> strings;

    StringListCodec(ArrayList<String> values) {
        strings = values;
    }

    /**
     * Read entries are appended to output, which is not cleared first, so anything already in it
     * stays ahead of them.
     */
    static void readStrings(BinaryReader reader, DataRange range, ArrayList<String> output) throws Exception {
        readStringRange(reader, range.offset, range.length, output);
    }

    static void readStringRange(BinaryReader reader, int startToken, int groupLengthToken, ArrayList<String> output) throws Exception {
        new StringListCodec(output).readCountedRecords(reader, startToken, groupLengthToken);
    }

    /**
     * Returns the number of bytes written, which is 0, with nothing written, when values is empty.
     */
    static int writeStrings(BinaryWriter writer, ArrayList<String> values) throws Exception {
        return new StringListCodec(values).writeRecord(writer, false);
    }

    @Override
    protected final void handleEntry(String str, BinaryReader binaryReader) {
        Adapters.addItem(strings, (Object) str);
    }

    @Override
    protected final void writeBody(BinaryWriter writer) throws Exception {
        for (String str : strings) {
            writeString(str, writer);
        }
    }

    @Override
    protected final int entryCount() {
        return strings.size();
    }

    @Override
    protected final int entryHeaderSize() {
        // No fixed fields follow the string in an entry.
        return 0;
    }

}
