/*
 * Style record with int width and height and a SystemArray stream, none validated; header flag
 * bits 14 and 15 are read through isFlagSet.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.core.api.system.ms.System.SystemArray;

public class RectRecord extends BaseStyle {
    private int width;
    private int height;
    private SystemArray stream;

    public RectRecord(RecordBase source) {
        super(source);
    }

    /**
     * Flag bit 15.
     */
    public final boolean isFlag15() {
        return isFlagSet(15);
    }

    /**
     * Flag bit 14.
     */
    public final boolean isFlag14() {
        // Mask 0x4000; flags 0xC000 sets both this bit and bit 15.
        return isFlagSet(14);
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        width = value;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        height = value;
    }

    public final SystemArray getStream() {
        return stream;
    }

    /**
     * Keeps the given reference, so caller and record share the same SystemArray.
     */
    public final void setStream(SystemArray value) {
        stream = value;
    }
}
