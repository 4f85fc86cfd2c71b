/*
 * Abstract slot base that adds only a protected copy constructor to RecordBase.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

public abstract class SlotBase extends RecordBase {
    protected SlotBase(RecordBase source) {
        super(source);
    }
}
