/*
 * Replaces the first record in the array with a LowByteRecordAlt built from it, reading nothing
 * from the stream, and always reports success.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.LowByteRecordAlt;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ArrayWrapper extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        records[0] = new LowByteRecordAlt(records[0]);
        return true;
    }
}
