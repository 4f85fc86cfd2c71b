/*
 * Defines the record numbered 0x020d, which is built on PointRecord. When processed, it passes the
 * inherited point object to the renderer's setFloatPoint before the superclass processing.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records.PointRecord;

public final class IntPairRecord extends PointRecord {
    @Override
    public int getRecordNumber() {
        return 0x020d;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The point is passed as one object, so the renderer receives the same instance this
        // record holds.
        goceGraphicRenderer.setFloatPoint(point);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
