/*
 * Reads a background-mode record: one int from wmfStream becomes the value of a WmfSetBkModeRecord
 * with no check against a set of modes. The record replaces the caller's base record in record[0],
 * and true is always returned.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetBkModeRecord;

public class WmfSetBkModeHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetBkModeRecord localRec = new WmfSetBkModeRecord(record[0]);
        localRec.setValue(new BinaryReader(wmfStream).readInt());
        record[0] = localRec;
        return true;
    }
}
