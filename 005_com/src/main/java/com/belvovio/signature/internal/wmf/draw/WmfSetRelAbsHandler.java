/*
 * Reads a WmfSetRelAbsRecord: one int from wmfStream is stored as its value without a range check,
 * the record replaces record[0] for the caller, and true is always returned.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetRelAbsRecord;

public class WmfSetRelAbsHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetRelAbsRecord localRec = new WmfSetRelAbsRecord(record[0]);
        localRec.setValue(new BinaryReader(wmfStream).readInt());
        record[0] = localRec;
        return true;
    }
}
