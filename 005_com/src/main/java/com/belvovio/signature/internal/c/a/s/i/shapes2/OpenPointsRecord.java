/*
 * Record 85 reads the 16-bit point list of PointsRecordBase and passes the whole array to the
 * renderer's drawBezier; the bounds are not used here.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class OpenPointsRecord extends PointsRecordBase {

    @Override
    public int getRecordNumber() {
        return 85;
    }

    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int size) throws MetafileException {
        renderer.drawBezier(points);
    }
}
