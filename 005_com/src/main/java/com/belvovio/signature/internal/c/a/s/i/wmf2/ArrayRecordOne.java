/*
 * Defines the record numbered 0x0416, which is built on RectangleRecord. It differs from
 * ArrayRecord only in its number and in passing the constant 1, not 4, to clipWithShape before the
 * superclass processing runs.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.RectangleRecord;

public final class ArrayRecordOne extends RectangleRecord {
    @Override
    public int getRecordNumber() {
        return 0x0416;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The bounds come from the inherited RectangleRecord state, and the clip call is made
        // before the inherited processing.
        goceGraphicRenderer.clipWithShape(this.bounds, 1);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
