/*
 * Reads a palette record into a ShortArrayRecord: a leading short gives the item count, then
 * BlockReaders.readItems reads that many items from the same reader. The result replaces
 * record[0], and true is returned.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.records.ShortArrayRecord;

public class WmfSetPaletteHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        ShortArrayRecord localRec = new ShortArrayRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        localRec.setValue(reader.readShort());
        // The count is passed as an unsigned 32-bit long taken from the value set just above, so
        // the short must be read before the items.
        localRec.setItemsRef(BlockReaders.readItems(localRec.getValue() & 0xffffffffL, reader));
        record[0] = localRec;
        return true;
    }
}
