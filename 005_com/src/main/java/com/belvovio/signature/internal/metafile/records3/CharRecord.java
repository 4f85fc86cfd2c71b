/*
 * Int-valued record with type code 18. On playback it passes the inherited value to the renderer's
 * fill rule.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.core.api.shared.metafile.records.IntRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class CharRecord extends IntRecord {

    @Override
    public int getRecordType() {
        return 18;
    }

    /**
     * Reading and writing come from IntRecord. Records 17 to 20 and 22 share this shape and differ
     * only in the renderer setter they call.
     */
    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int metaPlayerIndex) throws MetafileException {
        renderer.setFillRule(value);
    }
}
