/*
 * Style record holding two int offsets, a length, PointF segments, a short data array, a separate
 * int flags value, a Matrix frame and a String label, all stored by plain setters without checks.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Matrix;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PointF;

public class RecordTable extends BaseStyle {
    private int offsetX;
    private int offsetY;
    private int length;
    private PointF[] segments;
    private short[] data;
    private int flags7;
    private Matrix frame;
    private String label;

    public RecordTable(RecordBase source) {
        super(source);
    }

    public final int getOffsetX() {
        return offsetX;
    }

    public final void setOffsetX(int value) {
        offsetX = value;
    }

    public final int getOffsetY() {
        return offsetY;
    }

    public final void setOffsetY(int value) {
        offsetY = value;
    }

    public final int getLength() {
        return length;
    }

    public final void setLength(int value) {
        length = value;
    }

    public final PointF[] getSegments() {
        return segments;
    }

    public final void setSegments(PointF[] value) {
        segments = value;
    }

    /**
     * Returns the stored array itself, so changes made through it alter the record.
     */
    public final short[] getData() {
        return data;
    }

    public final void setData(short[] value) {
        data = value;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        label = value;
    }

    /**
     * Flag bit 15.
     */
    public final boolean isFlag15() {
        // Reads bit 15 of the header flags, not the separate int returned by getFlags2.
        return isFlagSet(15);
    }

    /**
     * Independent of the header flags; setFlags2 has no range check and never touches them.
     */
    public final int getFlags2() {
        return flags7;
    }

    public final void setFlags2(int value) {
        flags7 = value;
    }

    public final Matrix getFrame() {
        return frame;
    }

    public final void setFrame(Matrix value) {
        frame = value;
    }
}
