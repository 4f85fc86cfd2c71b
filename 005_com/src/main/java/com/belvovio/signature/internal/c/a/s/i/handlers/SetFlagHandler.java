/*
 * Converts the record's frame to a matrix with ValueConverter and applies it to the renderer's
 * source through applyMatrix. It passes 1 when isFlag13 is set and 0 otherwise as the order
 * argument.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.emfplus.convert.ValueConverter;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.PointerRecordAlt;

/**
 * Handler for SetFlag operations.
 */
public class SetFlagHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        PointerRecordAlt flagRecord = (PointerRecordAlt) record;

        // Determine append flag
        boolean append = flagRecord.isFlag13();

        // applyMatrix takes the order as an int, so the boolean is mapped by hand: true gives 1
        // and false gives 0.
        renderer.getSource().applyMatrix(ValueConverter.convertMatrix(flagRecord.getFrame()), append ? 1 : 0);
    }
}
