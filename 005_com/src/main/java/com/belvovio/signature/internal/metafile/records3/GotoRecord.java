/*
 * Int-valued record with type code 22. On playback it passes the inherited value to the renderer's
 * setCharIndex.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.core.api.shared.metafile.records.IntRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class GotoRecord extends IntRecord {

    @Override
    public int getRecordType() {
        return 22;
    }

    /**
     * Reading and writing the four-byte body come from IntRecord. Only the playback target is
     * defined here.
     */
    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int metaPlayerIndex) throws MetafileException {
        renderer.setCharIndex(value);
    }

}
