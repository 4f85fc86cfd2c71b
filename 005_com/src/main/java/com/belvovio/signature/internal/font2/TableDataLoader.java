/*
 * Reads a format byte and then a format-dependent block of bytes into a table entry. Reading
 * starts at the tableOffset from the font's default subtable header.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.engine.runtime.impl.util.TypeHelper;

class TableDataLoader {
    private CffDataReader tableReader;
    private ParagraphElement font;

    public TableDataLoader(ParagraphElement font, CffDataReader tableReader) {
        this.tableReader = tableReader;
        this.font = font;
    }

    public final void loadTableData(HuffmanEntry tableEntry) {
        tableReader.seek(font.getDefaultSubtable().getHeader().tableOffset);
        tableEntry.setFlags(tableReader.readByte());

        int dataSize = 0;
        // Format 0 reads one byte per glyph. Format 3 reads 2 bytes plus 3 times the value
        // readBits takes from the next unsigned short. Any other format reads no data and leaves
        // an empty array.
        switch (tableEntry.getFormat()) {
            case 0:
                dataSize = font.getGlyphCount();
                break;
            case 3:
                dataSize = 2 + TypeHelper.readBits((tableReader.readUShort()), 8) * 3;
                break;
        }

        tableEntry.setData(new byte[dataSize]);
        for (int i = 0; i < tableEntry.getData().length; i++) {
            tableEntry.getData()[i] = tableReader.readByte();
        }
    }
}
