/*
 * Reads a font header through a TableReader: three unsigned bytes and a readMaxGlyphs call are
 * skipped first, then one table is read and dropped and the next is parsed as a CFF DICT, whose
 * entries are kept in a MetricsHolder. hasCharStrings reports whether that holder yields a
 * non-null double list.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.support.BinaryReader;

public class CffFontParser extends FontTable {
    private TableReader reader;

    private final TableEntry header;

    private final MetricsHolder dictionary;

    public CffFontParser(BinaryReader binaryReader) {
        this.reader = new TableReader(binaryReader);
        this.readTables();

        // This first table is discarded; the constructor relies on the second one holding the DICT
        // bytes.
        this.reader.readTable();

        this.header = this.reader.readTable();

        CffDictParser dictParser = new CffDictParser(this.header.getData());

        this.dictionary = new MetricsHolder(dictParser.getDictionary());
    }

    public final boolean hasCharStrings() {
        return this.dictionary.getDoubleList() != null;
    }

    private void readTables() {
        this.reader.readUnsignedByte();
        this.reader.readUnsignedByte();
        this.reader.readUnsignedByte();
        this.reader.readMaxGlyphs();
    }
}
