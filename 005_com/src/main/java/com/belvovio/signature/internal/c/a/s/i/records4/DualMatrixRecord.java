/*
 * Style record holding an index, an extra int and two RectangleF values; flag bit 14 is read from
 * the shared header flags through isFlagSet.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;

public class DualMatrixRecord extends BaseStyle {
    private int index;
    private RectangleF matrixA = new RectangleF();
    private RectangleF matrixB = new RectangleF();
    private int extra;

    public DualMatrixRecord(RecordBase source) {
        super(source);
    }

    /**
     * Flag bit 14.
     */
    public final boolean isFlag14() {
        // True when mask 0x4000 is set, e.g. for flags 0x4000 but not 0x2000.
        return isFlagSet(14);
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }

    public final RectangleF getMatrixA() {
        return matrixA;
    }

    public final void copyMatrixATo(RectangleF value) {
        // The argument's copyTo receives the field as its target; the field object is never
        // replaced, so getMatrixA keeps returning the same instance.
        value.copyTo(matrixA);
    }

    public final RectangleF getMatrixB() {
        return matrixB;
    }

    public final void copyMatrixBTo(RectangleF value) {
        value.copyTo(matrixB);
    }

    public final int getExtra() {
        return extra;
    }

    public final void setExtra(int value) {
        extra = value;
    }
}
