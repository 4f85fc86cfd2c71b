/*
 * Reads a layout record as six consecutive shorts into a SextetShortRecord built from the base
 * record, hands it back through record[0] and returns true without validating any field.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.records.SextetShortRecord;

public class WmfSetLayoutHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        SextetShortRecord localRec = new SextetShortRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        // The reads assign stream order to value, offset, length, count, kind and tag in that
        // sequence; changing the order of these calls moves bytes into different fields.
        localRec.setValue(reader.readShort());
        localRec.setOffset(reader.readShort());
        localRec.setLength(reader.readShort());
        localRec.setCount(reader.readShort());
        localRec.setKind(reader.readShort());
        localRec.setTag(reader.readShort());
        record[0] = localRec;
        return true;
    }
}
