/*
 * Abstract base that adds nothing to RecordBase beyond a protected copy constructor.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

public abstract class GroupBase extends RecordBase {
    protected GroupBase(RecordBase source) {
        super(source);
    }
}
