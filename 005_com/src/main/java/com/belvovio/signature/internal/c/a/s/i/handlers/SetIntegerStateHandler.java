/*
 * Calls restoreState on the renderer's source with a level derived from the record's value bits.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.ShiftedByteRecord;

/**
 * Handler for SetIntegerState operations.
 */
public class SetIntegerStateHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        ShiftedByteRecord intRecord = (ShiftedByteRecord) record;
        // Two cases map to 4: a set flag0, whatever the value bits, and value bits of exactly 5.
        // Any other value is passed through, so 3 gives restoreState(3) while 5 gives
        // restoreState(4).
        if (intRecord.isFlag0()) {
            renderer.getSource().restoreState(4);
        } else if (intRecord.valueBits() == 5) {
            renderer.getSource().restoreState(4);
        } else {
            renderer.getSource().restoreState(intRecord.valueBits());
        }
    }
}
