package com.belvovio.signature.internal.c.a.s.i.records3;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.RectangleRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

/**
 * Record that clips the renderer with its rectangle.
 */
public final class PointRecord extends RectangleRecord {

    /**
     * Returns the record type identifier.
     *
     * @return The record type identifier.
     */
    @Override
    public int getRecordNumber() {
        // Type identifier for this record; the body layout is inherited from the rectangle record.
        return 29;
    }

    /**
     * Processes the record.
     *
     * @param renderer The renderer.
     * @param metafile The metafile.
     * @param index    Record index.
     */
    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int index) throws MetafileException {
        // The second argument is a fixed mode that this record passes with its rectangle, unlike
        // the clip-rectangle record.
        renderer.clipWithShape(bounds, 4);
    }
}
