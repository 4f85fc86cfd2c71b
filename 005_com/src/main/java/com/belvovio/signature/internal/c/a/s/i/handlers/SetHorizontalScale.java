/*
 * Takes the count from a GroupIntRecord and passes it to the renderer's releaseHandle.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.GroupIntRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordBase;

public class SetHorizontalScale implements Handler {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        GroupIntRecord specificRecord = (GroupIntRecord) record;
        // The count is used as given, so any check on its range is left to releaseHandle.
        renderer.releaseHandle(specificRecord.getCount());
    }
}
