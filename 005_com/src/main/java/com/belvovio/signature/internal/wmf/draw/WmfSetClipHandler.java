/*
 * Turns the base record into a WmfSetClipRecord and stores it in record[0]; no bytes are read from
 * wmfStream, and the method returns true in every case.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetClipRecord;

public class WmfSetClipHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetClipRecord localRec = new WmfSetClipRecord(record[0]);
        record[0] = localRec;
        return true;
    }
}
