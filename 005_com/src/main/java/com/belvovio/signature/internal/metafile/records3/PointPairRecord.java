/*
 * Point record with type code 27 built on PointValueRecord. On playback it moves the renderer's
 * current position to the stored location.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.PointValueRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class PointPairRecord extends PointValueRecord {

    @Override
    public int getRecordType() {
        return 27;
    }

    /**
     * The location is unpacked into x and y because moveTo takes the two coordinates separately
     * rather than a point.
     */
    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int metaPlayerIndex) throws MetafileException {
        renderer.moveTo(location.x, location.y);
    }

}
