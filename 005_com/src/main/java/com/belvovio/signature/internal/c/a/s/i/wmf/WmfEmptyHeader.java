/*
 * Empty record variant whose record number is always zero.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf;

import com.belvovio.signature.internal.wmf.records.EmptyRecord;

public final class WmfEmptyHeader extends EmptyRecord {
    @Override
    public int getRecordNumber() {
        return 0;
    }
}
