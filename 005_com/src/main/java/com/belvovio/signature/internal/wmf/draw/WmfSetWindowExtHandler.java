/*
 * Reads a window-extent record as two ints, value then offset, into a WmfSetWindowExtRecord built
 * from the base record. Neither is range-checked; the record replaces record[0], and true is
 * always returned.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetWindowExtRecord;

public class WmfSetWindowExtHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetWindowExtRecord localRec = new WmfSetWindowExtRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        localRec.setValue(reader.readInt());
        localRec.setOffset(reader.readInt());
        record[0] = localRec;
        return true;
    }
}
