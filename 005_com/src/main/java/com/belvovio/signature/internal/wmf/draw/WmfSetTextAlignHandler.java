/*
 * Reads a text-alignment record as eight shorts into a WmfSetTextAlignRecord, which is imported
 * from this package rather than the shared records package. The record replaces record[0], and
 * true is returned.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.wmf.draw.WmfSetTextAlignRecord;

public class WmfSetTextAlignHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetTextAlignRecord localRec = new WmfSetTextAlignRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        // The read order of value, offset, length, count, kind, tag, level and flag follows the
        // stream layout, so the calls must stay in this sequence.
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
