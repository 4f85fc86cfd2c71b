/*
 * Reads a region record as two shorts, stored in order as the value and offset of a
 * PairShortRecordB built from the base record. The new record replaces record[0], and true is
 * returned without validating either value.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.PairShortRecordB;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfSetRegionHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        PairShortRecordB localRec = new PairShortRecordB(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        localRec.setValue(reader.readShort());
        localRec.setOffset(reader.readShort());
        record[0] = localRec;
        return true;
    }
}
