/*
 * Point record with type code 13. On playback it passes the x and y of the location inherited from
 * PointRecord to the renderer's setLongAndThis.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.core.api.shared.metafile.records.PointRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class PointXYRecord extends PointRecord {

    @Override
    public int getRecordType() {
        return 13;
    }

    /**
     * The coordinates are passed separately. Types 10 and 12 extend the same base but hand over
     * the whole location object.
     */
    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int metaPlayerIndex) throws MetafileException {
        renderer.setLongAndThis(location.x, location.y);
    }
}
