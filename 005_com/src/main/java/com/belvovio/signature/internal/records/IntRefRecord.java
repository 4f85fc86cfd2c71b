/*
 * Record adding an int value, an int offset and a CloneableObject reference; only value has a
 * getter here.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;

public class IntRefRecord extends RecordBase {
    private int value;
    private int offset;
    private CloneableObject baseRef;

    public IntRefRecord(RecordBase src) {
        super(src);
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final void setOffset(int value) {
        this.offset = value;
    }

    /**
     * Keeps the reference as given, so the object is shared with the caller.
     */
    public final void setBaseRef(CloneableObject value) {
        this.baseRef = value;
    }
}
