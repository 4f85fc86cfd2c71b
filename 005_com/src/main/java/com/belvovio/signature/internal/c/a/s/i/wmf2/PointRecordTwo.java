/*
 * Defines the record numbered 0x0220, which is built on PointRecord. When processed, it passes the
 * point's x and y to the renderer's translateClip and then runs the superclass processing.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records.PointRecord;

public final class PointRecordTwo extends PointRecord {
    @Override
    public int getRecordNumber() {
        return 0x0220;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The renderer call comes before the inherited processing, in the same order the sibling
        // records use.
        goceGraphicRenderer.translateClip(this.point.x, this.point.y);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
