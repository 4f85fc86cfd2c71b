/*
 * Reads a map-mode record: one int from wmfStream becomes the value of a WmfSetMapModeRecord with
 * no range check. The record replaces the caller's base record in record[0], and the method always
 * reports success.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetMapModeRecord;

public class WmfSetMapModeHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetMapModeRecord localRec = new WmfSetMapModeRecord(record[0]);
        localRec.setValue(new BinaryReader(wmfStream).readInt());
        record[0] = localRec;
        return true;
    }
}
