/*
 * Wraps the base in an EmptyRecordB and then skips forward in the stream past the record body. It
 * always reports success.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.EmptyRecordB;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfOffsetRecord extends RecordHandler {
    @Override
    public boolean read(final RecordBase[] args, RandomAccessStream stream) {
        final EmptyRecordB record = new EmptyRecordB(args[0]);
        args[0] = record;
        // The handle is read as an unsigned 32-bit value and doubled, and 6 is then subtracted. A
        // handle of 5 gives 10 - 6 = 4 bytes skipped from the current position.
        final long LcbOld = (record.getHandle() & 0xFFFFFFFFL) * 2L & 0xFFFFFFFFL;
        final long Lcb = LcbOld - 6L & 0xFFFFFFFFL;
        // origin 1: relative to the current position
        stream.seek(Lcb, 1);
        return true;
    }
}
