/*
 * Reads the record's mode, keeps its low eight bits and hands the result to setLimit on the
 * renderer's source.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.StrokeAttributes;

/**
 * Handler for SetLimit operations.
 */
public class SetLimitHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        StrokeAttributes limitRecord = (StrokeAttributes) record;
        // The mask keeps the limit in 0 to 255; for example, a mode of 0x104 becomes 4.
        int limit = limitRecord.getMode() & 0xFF;
        renderer.getSource().setLimit(limit);
    }
}
