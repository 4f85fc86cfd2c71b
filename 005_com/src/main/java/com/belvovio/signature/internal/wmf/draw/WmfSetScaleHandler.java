/*
 * Reads a scale record as two shorts, value then offset, into a WmfSetScaleRecord built from the
 * base record. Neither is checked; the record replaces record[0], and the method always returns
 * true.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetScaleRecord;

public class WmfSetScaleHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetScaleRecord localRec = new WmfSetScaleRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        localRec.setValue(reader.readShort());
        localRec.setOffset(reader.readShort());
        record[0] = localRec;
        return true;
    }
}
