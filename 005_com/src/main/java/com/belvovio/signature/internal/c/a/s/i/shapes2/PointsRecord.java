/*
 * Record 89 reads the 16-bit point list of PointsRecordBase and hands the whole array to
 * drawPolylineAll; the bounds are read and written but not used for drawing.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class PointsRecord extends PointsRecordBase {

    @Override
    public int getRecordNumber() {
        return 89;
    }

    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int size) throws MetafileException {
        renderer.drawPolylineAll(points);
    }

}
