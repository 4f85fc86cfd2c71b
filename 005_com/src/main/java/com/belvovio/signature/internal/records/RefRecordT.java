/*
 * Record adding one Data reference, dataRef, which its setter stores as given without copying.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.core.common.graphics.imaging.structures.Data;

public class RefRecordT extends RecordBase {
    private Data dataRef;

    public RefRecordT(RecordBase src) {
        super(src);
    }

    public final void setDataRef(Data value) {
        this.dataRef = value;
    }
}
