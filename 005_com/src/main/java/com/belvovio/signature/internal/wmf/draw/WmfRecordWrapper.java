/*
 * Replaces slot 0 with a DefaultRecord built from the existing base. It reads nothing from the
 * stream, so it always succeeds and leaves the position unchanged.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.DefaultRecord;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfRecordWrapper extends RecordHandler {
    @Override
    public boolean read(final RecordBase[] args, RandomAccessStream stream) {
        final DefaultRecord record = new DefaultRecord(args[0]);
        args[0] = record;
        return true;
    }
}
