/*
 * Reads a stretch-DIB record as eight consecutive shorts into a WmfStretchDibRecord built from the
 * base record. The record is stored in record[0], and true is returned without validating any
 * field.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfStretchDibRecord;

public class WmfSetStretchDibHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfStretchDibRecord localRec = new WmfStretchDibRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        // Stream order maps to value, offset, length, count, kind, tag, level and flag; moving any
        // of these calls shifts which bytes land in every later field.
        localRec.setValue(reader.readShort());
        localRec.setOffset(reader.readShort());
        localRec.setLength(reader.readShort());
        localRec.setCount(reader.readShort());
        localRec.setKind(reader.readShort());
        localRec.setTag(reader.readShort());
        localRec.setLevel(reader.readShort());
        localRec.setFlag(reader.readShort());
        record[0] = localRec;
        return true;
    }
}
