/*
 * Point record with type code 10. On playback it passes the inherited location to the renderer's
 * setFinalPoint.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.core.api.shared.metafile.records.PointRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class ShortRecord extends PointRecord {

    @Override
    public int getRecordType() {
        return 10;
    }

    /**
     * Reading and writing the point come from PointRecord. This override only picks the renderer
     * setter.
     */
    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int metaPlayerIndex) throws MetafileException {
        renderer.setFinalPoint(location);
    }
}
