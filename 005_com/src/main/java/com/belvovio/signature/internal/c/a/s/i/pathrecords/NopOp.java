/*
 * Record numbered 66 with no body and no processing of its own.
 */
package com.belvovio.signature.internal.c.a.s.i.pathrecords;

public final class NopOp extends com.belvovio.signature.internal.c.a.s.i.fq.EmptyRecord {
    @Override
    public int getRecordNumber() {
        return 66;
    }
}
