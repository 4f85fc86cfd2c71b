/*
 * Dimension record with type code 9. Playback passes its size to the renderer's final size, and
 * the size can also be read directly.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

import java.awt.Dimension;

public final class DimensionRecord extends DimensionRecordBase {

    @Override
    public int getRecordType() {
        return 9;
    }

    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int metaPlayerIndex) throws MetafileException {
        renderer.setFinalSize(size);
    }

    /**
     * Returns the Dimension held by this record, not a copy, without going through playback; it is
     * null before readBody runs.
     */
    public Dimension getDimension() {
        return size;
    }
}
