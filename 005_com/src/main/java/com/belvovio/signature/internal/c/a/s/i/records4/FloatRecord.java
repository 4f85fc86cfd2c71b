/*
 * Style record with a kind code, two float scales and a RectangleF; flag bits 14 and 15 come from
 * the shared header flags.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;

public class FloatRecord extends BaseStyle {
    private int kind;
    private float scaleX;
    private float scaleY;
    private RectangleF matrix = new RectangleF();

    public FloatRecord(RecordBase source) {
        super(source);
    }

    /**
     * Flag bit 14.
     */
    public final boolean isFlag14() {
        return isFlagSet(14);
    }

    /**
     * Flag bit 15.
     */
    public final boolean isFlag15() {
        // Bit 15 is the sign bit of the short flags; the mask 0x8000 still matches, so flags
        // 0x8000 gives true.
        return isFlagSet(15);
    }

    public final float getScaleX() {
        return scaleX;
    }

    public final void setScaleX(float value) {
        scaleX = value;
    }

    public final float getScaleY() {
        return scaleY;
    }

    public final void setScaleY(float value) {
        scaleY = value;
    }

    public final RectangleF getMatrix() {
        return matrix;
    }

    public final void copyMatrixTo(RectangleF value) {
        // Calls copyTo on the argument with the existing matrix field as target, so the field
        // keeps its identity.
        value.copyTo(matrix);
    }

    public final int getKind() {
        return kind;
    }

    public final void setKind(int value) {
        kind = value;
    }
}
