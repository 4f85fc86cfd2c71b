/*
 * Shape record holding one Matrix frame by reference; it is null until setFrame is called.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Matrix;

public class PointerRecord extends ShapeBase {
    private Matrix frame;

    public PointerRecord(RecordBase source) {
        super(source);
    }

    public final Matrix getFrame() {
        return frame;
    }

    public final void setFrame(Matrix value) {
        frame = value;
    }
}
