package com.belvovio.signature.internal.c.a.s.i.records3;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.PointValueRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

/**
 * Represents the offset clip region record.
 */
public final class PointXYRecord extends PointValueRecord {

    /**
     * Returns the record type identifier.
     *
     * @return The record type identifier.
     */
    @Override
    public int getRecordNumber() {
        // Type identifier; the body holds a single point read by the parent class.
        return 26;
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
        int offsetX = location.x;
        int offsetY = location.y;
        // Shifts the current clip by the record's point rather than replacing it.
        renderer.translateClip(offsetX, offsetY);
    }
}
