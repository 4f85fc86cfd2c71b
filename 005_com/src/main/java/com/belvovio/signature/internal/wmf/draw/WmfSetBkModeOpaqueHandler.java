/*
 * Converts the base record into a WmfSetBkModeOpaqueRecord without reading anything from
 * wmfStream, so the record carries no payload; the result goes into record[0] and true is always
 * returned.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetBkModeOpaqueRecord;

public class WmfSetBkModeOpaqueHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetBkModeOpaqueRecord localRec = new WmfSetBkModeOpaqueRecord(record[0]);
        record[0] = localRec;
        return true;
    }
}
