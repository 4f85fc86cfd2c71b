/*
 * Forwards a scale record to the drawing target. Its scale value goes to setFinalLocation along
 * with flag 13, given as 1 when set and 0 when clear. A record that is not a ScaleRecord makes the
 * cast throw ClassCastException.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.ScaleRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class BooleanStoreHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        ScaleRecord record = (ScaleRecord) currentRecord;
        int flagInt = record.isFlag13() ? 1 : 0;
        renderer.getSource().setFinalLocation(record.getScale(), flagInt);
    }
}
