/*
 * Record with type code 73; body handling and playback come from RectangleExtRecord.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.fq.RectangleExtRecord;

public final class PaddingRecord extends RectangleExtRecord {

    @Override
    public int getRecordType() {
        return 73;
    }
}
