/*
 * Reads a text char-extra record: one int from wmfStream becomes the value of a
 * WmfSetTextCharExtraRecord with no check. The record replaces record[0], and the method always
 * returns true.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetTextCharExtraRecord;

public class WmfSetTextCharExtraHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetTextCharExtraRecord localRec = new WmfSetTextCharExtraRecord(record[0]);
        localRec.setValue(new BinaryReader(wmfStream).readInt());
        record[0] = localRec;
        return true;
    }
}
