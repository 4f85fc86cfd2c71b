/*
 * Dimension record with type code 11. Its eight-byte body comes from DimensionRecordBase, and
 * playback passes the size to the renderer as the float size.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class DimensionIfRecord extends DimensionRecordBase {

    @Override
    public int getRecordType() {
        return 11;
    }

    /**
     * Type 9 carries the same kind of body but calls setFinalSize instead.
     */
    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int metaPlayerIndex) throws MetafileException {
        renderer.setFloatSize(size);
    }

}
