/*
 * Passes a record's width, height and a 0-or-1 value taken from a flag to the renderer source's
 * setDashPhase.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.PairFloatRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordBase;

public class SetDashPhase implements Handler {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        PairFloatRecord specificRecord = (PairFloatRecord) record;
        // isFlag13 becomes the third argument as an int: true gives 1 and false gives 0, so only
        // these two values are ever passed.
        int dashCap = specificRecord.isFlag13() ? 1 : 0;
        renderer.getSource().setDashPhase(specificRecord.getWidth(), specificRecord.getHeight(), dashCap);
    }
}
