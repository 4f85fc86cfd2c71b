/*
 * Replaces slot 0 with an EmptyRecordN built from the existing base. The stream is never touched,
 * so no bytes are consumed and the call always succeeds.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.EmptyRecordN;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfNestedRecord extends RecordHandler {
    /**
         * Reads empty record
         */
    @Override
    public boolean read(final RecordBase[] args, RandomAccessStream stream) {
        final EmptyRecordN record = new EmptyRecordN(args[0]);
        args[0] = record;
        return true;
    }
}
