/*
 * Shape record holding a Matrix frame by reference, null until set, plus a test of header flag bit
 * 13 (mask 0x2000).
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Matrix;

public class PointerRecordAlt extends ShapeBase {
    private Matrix frame;

    public PointerRecordAlt(RecordBase source) {
        super(source);
    }

    /**
     * Flag bit 13.
     */
    public final boolean isFlag13() {
        return isFlagSet(13);
    }

    public final Matrix getFrame() {
        return frame;
    }

    public final void setFrame(Matrix value) {
        frame = value;
    }
}
