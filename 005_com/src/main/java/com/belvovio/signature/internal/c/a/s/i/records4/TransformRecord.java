/*
 * Style record with one RectangleF and a test of header flag bit 14.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;

public class TransformRecord extends BaseStyle {
    private RectangleF matrix = new RectangleF();

    public TransformRecord(RecordBase source) {
        super(source);
    }

    /**
     * Flag bit 14.
     */
    public final boolean isFlag14() {
        return isFlagSet(14);
    }

    public final RectangleF getMatrix() {
        return matrix;
    }

    public final void copyMatrixTo(RectangleF value) {
        // Calls copyTo on the argument with the existing field as target; the field is never
        // reassigned.
        value.copyTo(matrix);
    }
}
