/*
 * Defines the data-less record numbered 0x0035, which keeps EmptyRecord's behaviour unchanged.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.wmf.records.EmptyRecord;

public final class PlainRecord extends EmptyRecord {
    @Override
    public int getRecordNumber() {
        return 0x0035;
    }

}
