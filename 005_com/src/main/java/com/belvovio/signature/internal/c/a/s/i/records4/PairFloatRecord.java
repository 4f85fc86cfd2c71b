/*
 * Shape record with float width and height, both unchecked and zero until set; bit 13 of the
 * header flags is exposed through isFlag13.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

public class PairFloatRecord extends ShapeBase {
    private float width;
    private float height;

    public PairFloatRecord(RecordBase source) {
        super(source);
    }

    /**
     * Flag bit 13.
     */
    public final boolean isFlag13() {
        // True for flags 0x2000, false for 0x1000.
        return isFlagSet(13);
    }

    public final float getWidth() {
        return width;
    }

    public final void setWidth(float value) {
        width = value;
    }

    public final float getHeight() {
        return height;
    }

    public final void setHeight(float value) {
        height = value;
    }
}
