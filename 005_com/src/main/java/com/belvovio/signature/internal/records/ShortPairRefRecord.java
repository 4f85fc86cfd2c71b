/*
 * Record adding a FontAttribute reference and two short fields, offset and length, each set
 * through its own setter, with no checks and no getters here.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.imaging.structures.FontAttribute;

public class ShortPairRefRecord extends RecordBase {
    private FontAttribute ownerRef;
    private short offset;
    private short length;

    public ShortPairRefRecord(RecordBase src) {
        super(src);
    }

    public final void setOwnerRef(FontAttribute value) {
        this.ownerRef = value;
    }

    public final void setOffset(short value) {
        this.offset = value;
    }

    public final void setLength(short value) {
        this.length = value;
    }
}
