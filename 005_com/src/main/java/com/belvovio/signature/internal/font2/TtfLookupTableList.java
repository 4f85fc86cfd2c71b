/*
 * Reads a list of offset entries at its own offset and builds one TtfLookupTable per entry through
 * readTable, keeping the list order.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.collections.Generic.GenericList;

public class TtfLookupTableList extends FontTable {
    private GenericList<TtfLookupTable> tables = new GenericList<TtfLookupTable>();

    public TtfLookupTableList(long offset) {
        super(offset);
    }

    public final TtfLookupTable[] getTables() {
        return tables.toArray(new TtfLookupTable[0]);
    }

    @Override
    public void parse(OpenTypeReader reader) {
        reader.seek(offset & 0xFFFFFFFFL);

        GenericList<Integer> offsets = readLongArray(reader);

        for (int i = 0; i < offsets.size(); i++) {
            // Entries are taken as 16-bit values relative to this table, so at offset 100 an entry
            // of 20 places a child at 120.
            tables.addItem(readTable(
                    new TtfLookupTable((offset & 0xFFFFFFFFL) + ((int) offsets.get_Item(i) & 0xFFFF) & 0xFFFFFFFFL),
                    reader));
        }
    }
}
