/*
 * Reads a text-extent record into a PolygonRecord: a short gives the item count, then
 * BlockReaders.readItems reads that many items. The count must be set before the items, because
 * readItems takes it from the record as an unsigned 32-bit value. The record replaces record[0].
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.PolygonRecord;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfSetTextExtentHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        PolygonRecord localRec = new PolygonRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        localRec.setCount(reader.readShort());
        localRec.setItemsRef(BlockReaders.readItems(localRec.getCount() & 0xffffffffL, reader));
        record[0] = localRec;
        return true;
    }
}
