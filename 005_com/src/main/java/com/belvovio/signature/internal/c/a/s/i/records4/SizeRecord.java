/*
 * Shape record with float width and height, stored without checks and zero until set; isFlag13
 * tests header mask 0x2000.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

public class SizeRecord extends ShapeBase {
    private float width;
    private float height;

    public SizeRecord(RecordBase source) {
        super(source);
    }

    /**
     * Flag bit 13.
     */
    public final boolean isFlag13() {
        // Flags 0x2001 gives true; 0x0001 gives false.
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
