/*
 * Defines the record numbered 0x020f, which is built on PointRecord. When processed, it passes the
 * point's x and y to the renderer's moveFinalLocation before the superclass processing.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records.PointRecord;

public final class PointShortRecord extends PointRecord {
    @Override
    public int getRecordNumber() {
        return 0x020f;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The coordinates are passed as two values taken from the inherited point.
        goceGraphicRenderer.moveFinalLocation(this.point.x, this.point.y);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
