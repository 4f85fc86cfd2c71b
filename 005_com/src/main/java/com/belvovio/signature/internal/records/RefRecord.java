/*
 * Record adding one Wrapper reference; the setter keeps the given object, so it is shared, not
 * copied.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.core.common.graphics.imaging.structures.Wrapper;

public class RefRecord extends RecordBase {
    private Wrapper wrapperRef;

    public RefRecord(RecordBase src) {
        super(src);
    }

    public final void setWrapperRef(Wrapper value) {
        this.wrapperRef = value;
    }
}
