/*
 * Sets the drawing target's size from a record's width and height, plus flag 13 given as 1 when
 * set and 0 when clear. The record must be a SizeRecord or the cast throws.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.SizeRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class FlagStoreHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        SizeRecord record = (SizeRecord) currentRecord;
        int flagInt = record.isFlag13() ? 1 : 0;
        renderer.getSource().setSize(record.getWidth(), record.getHeight(), flagInt);
    }
}
