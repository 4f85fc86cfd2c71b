/*
 * Keeps a 54-byte buffer filled from the first 54 bytes of a head table's data; copyTable throws
 * InvalidOperationException2 when given null.
 */
package com.belvovio.signature.internal.c.a.s.i.huffman;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.port.runtime.impl.buffer.BinaryData;
import com.belvovio.signature.internal.core.port.runtime.impl.buffer.BinaryDataBuilder;
import com.belvovio.signature.internal.core.port.runtime.impl.tables.HeadTable;

public class TableHolder {
    private static int tableIndex = 54;
    private BinaryDataBuilder table;

    public TableHolder() {
        this.table = BinaryDataBuilder.allocate(tableIndex);
    }

    public final void copyTable(HeadTable source) {
        if (source == null)
            throw new InvalidOperationException2("source table must not be null");
        BinaryData glyphTable = source.getData();
        BinaryData view = (BinaryData) glyphTable.slice(0, tableIndex);
        view.copyTo(this.table);
    }

    /**
     * Returns the internal builder itself, so any change the caller makes is seen by later reads.
     */
    public final BinaryData getTable() {
        return this.table;
    }
}
