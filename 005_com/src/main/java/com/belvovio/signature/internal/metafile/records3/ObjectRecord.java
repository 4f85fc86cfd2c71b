/*
 * Point record with type code 12. On playback it passes the location inherited from PointRecord to
 * the renderer's setFloatPoint.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.core.api.shared.metafile.records.PointRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class ObjectRecord extends PointRecord {

    @Override
    public int getRecordType() {
        return 12;
    }

    /**
     * The whole location object is handed over. Type 13 also extends PointRecord but passes x and
     * y separately to a different setter.
     */
    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int metaPlayerIndex) throws MetafileException {
        renderer.setFloatPoint(location);
    }

}
