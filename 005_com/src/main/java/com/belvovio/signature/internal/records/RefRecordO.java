/*
 * Record adding one FontAttribute reference, held in ownerRef, stored as given and with no getter
 * here.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.imaging.structures.FontAttribute;

public class RefRecordO extends RecordBase {
    private FontAttribute ownerRef;

    public RefRecordO(RecordBase src) {
        super(src);
    }

    public final void setOwnerRef(FontAttribute value) {
        this.ownerRef = value;
    }
}
