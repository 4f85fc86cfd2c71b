/*
 * Shape record with one unchecked float scale, zero until set, and a test of header flag bit 13
 * (mask 0x2000).
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

public class ScaleRecord extends ShapeBase {
    private float scale;

    public ScaleRecord(RecordBase source) {
        super(source);
    }

    /**
     * Flag bit 13.
     */
    public final boolean isFlag13() {
        return isFlagSet(13);
    }

    public final float getScale() {
        return scale;
    }

    public final void setScale(float value) {
        scale = value;
    }
}
