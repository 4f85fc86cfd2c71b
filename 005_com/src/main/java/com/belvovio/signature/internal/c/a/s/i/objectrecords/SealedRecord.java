/*
 * Path record numbered 93; all other behaviour is inherited from AbstractPathRecord.
 */
package com.belvovio.signature.internal.c.a.s.i.objectrecords;

public final class SealedRecord extends AbstractPathRecord {
    @Override
    public int getRecordNumber()
    {
        return 93;
    }
}
