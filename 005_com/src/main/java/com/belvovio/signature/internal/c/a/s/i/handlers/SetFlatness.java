/*
 * Reads the count from an IntRecord and hands it to the renderer's activateFont; this handler
 * touches no other state.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.IntRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordBase;

public class SetFlatness implements Handler {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metaFile) throws MetafileException {
        IntRecord specificRecord = (IntRecord)record;
        // The count is passed unchanged, with no masking or range check in this handler.
        renderer.activateFont(specificRecord.getCount());
    }
}
