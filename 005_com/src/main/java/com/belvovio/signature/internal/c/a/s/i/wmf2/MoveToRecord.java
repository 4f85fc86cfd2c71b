/*
 * Defines the record numbered 0x0214, which is built on PointRecord. When processed, it passes the
 * point's x and y separately to the renderer's moveTo, and it offers a constructor for building
 * one in memory.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records.PointRecord;

public final class MoveToRecord extends PointRecord {
    /**
     * Used when the record is filled by read.
     */
    public MoveToRecord() {
    }

    /**
     * Hands x and y to the PointRecord constructor so the record can be created without reading.
     */
    public MoveToRecord(int x, int y) {
        super(x, y);
    }

    @Override
    public int getRecordNumber() {
        return 0x0214;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The renderer call comes before the inherited processing.
        goceGraphicRenderer.moveTo(this.point.x, this.point.y);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
