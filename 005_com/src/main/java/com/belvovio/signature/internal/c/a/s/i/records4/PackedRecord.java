/*
 * Shape record that packs byte and short fields, a Matrix frame and an IntArrayRecord brush, all
 * set through plain setters without checks; only bit 0 of the header flags is read.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Matrix;
import com.belvovio.signature.internal.c.a.s.i.drawing.IntArrayRecord;

public class PackedRecord extends ShapeBase {
    private byte typeCode;
    private byte subType;
    private byte layer;
    private byte style;
    private short weight;
    private short size5;
    private short color;
    private byte alpha;
    private byte mode;
    private Matrix frame;
    private IntArrayRecord brush;

    public PackedRecord(RecordBase source) {
        super(source);
    }

    /**
     * Flag bit 0.
     */
    public final boolean isFlag0() {
        // Mask 1 << 0 is 0x0001, so odd flags values such as 0x0003 return true.
        return isFlagSet(0);
    }

    public final void setTypeCode(byte value) {
        typeCode = value;
    }

    public final void setSubType(byte value) {
        subType = value;
    }

    public final void setLayer(byte value) {
        layer = value;
    }

    public final void setStyle(byte value) {
        style = value;
    }

    /**
     * Callers must narrow to short first; a value like 40000 does not fit and, once cast, wraps to
     * -25536.
     */
    public final void setWeight(short value) {
        weight = value;
    }

    public final void setSize5(short value) {
        size5 = value;
    }

    public final void setColor(short value) {
        color = value;
    }

    public final void setAlpha(byte value) {
        alpha = value;
    }

    public final void setMode(byte value) {
        mode = value;
    }

    /**
     * The Matrix is kept by reference, not copied.
     */
    public final void setFrame(Matrix value) {
        frame = value;
    }

    public final void setBrush(IntArrayRecord value) {
        brush = value;
    }
}
