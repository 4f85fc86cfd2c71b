/*
 * Record adding one Matrix reference, set by a setter that stores the object itself without
 * copying.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.core.common.graphics.imaging.structures.Matrix;

public class RefHolderRecord extends RecordBase {
    private Matrix matrixRef;

    public RefHolderRecord(RecordBase src) {
        super(src);
    }

    public final void setMatrixRef(Matrix value) {
        this.matrixRef = value;
    }
}
