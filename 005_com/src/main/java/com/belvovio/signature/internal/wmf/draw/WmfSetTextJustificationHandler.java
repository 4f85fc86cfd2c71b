/*
 * Reads a text-justification record as four shorts, stored in stream order as the value, offset,
 * length and count of a QuadShortRecord built from the base record. No field is validated; the
 * record replaces record[0], and the method always returns true.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.QuadShortRecord;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfSetTextJustificationHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        QuadShortRecord localRec = new QuadShortRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        localRec.setValue(reader.readShort());
        localRec.setOffset(reader.readShort());
        localRec.setLength(reader.readShort());
        localRec.setCount(reader.readShort());
        record[0] = localRec;
        return true;
    }
}
