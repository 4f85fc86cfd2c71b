package com.belvovio.signature.internal.c.a.s.i.records3;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.RectangleRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

import java.awt.Rectangle;
import java.io.IOException;

/**
 * Represents the clip file record.
 */
public final class ClipRectRecord extends RectangleRecord {

    /**
     * Copy of the record rectangle with non-negative width and height. It is the same object as
     * bounds when no normalization was needed.
     */
    Rectangle clipBounds;

    /**
     * Reads the record body from the data array from the specified offset.
     *
     * @param data   The full file data array.
     * @param offset Offset to the record body.
     * @param size   Record size in bytes.
     */
    @Override
    public void readBody(byte[] data, int offset, int size) throws MetafileException, IOException {
        super.readBody(data, offset, size);
        // Normalize negative width and height to a positive rectangle
        if (bounds.width < 0) {
            clipBounds = new Rectangle(bounds);
            clipBounds.x = clipBounds.x + clipBounds.width;
            clipBounds.width = -clipBounds.width;
        }
        if (bounds.height < 0) {
            // Reuse the copy from the width step so that both corrections apply to one rectangle.
            clipBounds = clipBounds == null ? new Rectangle(bounds) : clipBounds;
            clipBounds.y = clipBounds.y + clipBounds.height;
            clipBounds.height = -clipBounds.height;
        }
        // Neither side was negative, so share bounds rather than allocate.
        if (clipBounds == null) {
            clipBounds = bounds;
        }
    }

    /**
     * Returns the record type identifier.
     *
     * @return The record type identifier.
     */
    @Override
    public int getRecordNumber() {
        return 30;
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
        // Use the normalized rectangle, never the raw bounds, so the clip always has a positive
        // size.
        renderer.clipWithShape(clipBounds, 1);
    }
}
