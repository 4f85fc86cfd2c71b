/*
 * Defines the record numbered 0x0211, which is built on PointRecord. When processed, it passes the
 * point's x and y to the renderer's moveFloatLocation, and it can be built in memory from two
 * ints.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records.PointRecord;

public final class PointIntRecord extends PointRecord {
    public PointIntRecord() {
    }

    /**
     * Delegates both coordinates to the PointRecord constructor.
     */
    public PointIntRecord(int x, int y) {
        super(x, y);
    }

    @Override
    public int getRecordNumber() {
        return 0x0211;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The coordinates are passed separately, not as the point object.
        goceGraphicRenderer.moveFloatLocation(this.point.x, this.point.y);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
