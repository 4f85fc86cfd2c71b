package com.belvovio.signature.internal.c.a.s.i.records3;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.IntRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

/**
 * Record that passes its value to the renderer's pending clip.
 */
public final class ObjectRecord extends IntRecord {

    /**
     * Returns the record type identifier.
     *
     * @return The record type identifier.
     */
    @Override
    public int getRecordNumber() {
        // Type identifier; the body is a single int read by the parent class.
        return 67;
    }

    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int index) throws MetafileException {
        // The int value is handed to the renderer unchanged.
        renderer.applyPendingClip(value);
    }
}
