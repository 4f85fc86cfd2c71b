/*
 * Record 54 takes the location read by PointValueRecord and passes its x and y to the renderer's
 * lineTo; reading and writing come from that base class.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.fq.PointValueRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class PointRecord extends PointValueRecord {

    @Override
    public int getRecordNumber() {
        return 54;
    }

    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int size) throws MetafileException {
        renderer.lineTo(location.x, location.y);
    }

}
