/*
 * Reads a count and, when the count is positive, that many items through OperandFactory into an
 * IndexedItems element.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.IndexedItems;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ListReader extends RecordParser {
    @Override
    public GraphicsElement read(final BinaryReader reader) {
        final IndexedItems listDataRecord = new IndexedItems();
        // Read record object data
        listDataRecord.setIndex(reader.readInt32());
        // A zero or negative count leaves the items unset. The mask applied after this check never
        // changes the positive value.
        if (listDataRecord.getIndex() > 0) {
            listDataRecord.setItems(OperandFactory.readItems(
                    listDataRecord.getIndex() & 0xFFFFFFFFL, reader));
        }
        return listDataRecord;
    }
}
