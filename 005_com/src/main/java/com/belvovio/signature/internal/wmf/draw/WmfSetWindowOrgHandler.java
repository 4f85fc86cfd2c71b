/*
 * Reads a window-origin record as two shorts, value then offset, into a WmfSetWindowOrgRecord
 * built from the base record; unlike the window-extent handler, these are shorts, not ints. The
 * record replaces record[0], and true is returned.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetWindowOrgRecord;

public class WmfSetWindowOrgHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetWindowOrgRecord localRec = new WmfSetWindowOrgRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        localRec.setValue(reader.readShort());
        localRec.setOffset(reader.readShort());
        record[0] = localRec;
        return true;
    }
}
