/*
 * Reads four signed 16-bit values into a QuadShortRecordD in the order value, offset, length,
 * count, and replaces slot 0. Nothing is validated, so it always returns true.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.QuadShortRecordD;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfSetPixelRecord extends RecordHandler {
    @Override
    public boolean read(final RecordBase[] r, RandomAccessStream stream) {
        final QuadShortRecordD record = new QuadShortRecordD(r[0]);
        final BinaryReader reader = new BinaryReader(stream);
        // Each call advances two bytes, so eight bytes are consumed in total.
        record.setValue(reader.readInt16());
        record.setOffset(reader.readInt16());
        record.setLength(reader.readInt16());
        record.setCount(reader.readInt16());
        r[0] = record;
        return true;
    }
}
