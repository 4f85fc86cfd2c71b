/*
 * Body-less record with type code 33. On playback it asks the renderer to save its current state;
 * type 34 is the record that calls restoreState with an int.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.core.api.shared.metafile.records.EmptyRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class NewObjectRecord extends EmptyRecord {

    @Override
    public int getRecordType() {
        return 33;
    }

    /**
     * No payload is read, so the save call takes no arguments from the record.
     */
    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int metaPlayerIndex) throws MetafileException {
        renderer.saveState();
    }

}
