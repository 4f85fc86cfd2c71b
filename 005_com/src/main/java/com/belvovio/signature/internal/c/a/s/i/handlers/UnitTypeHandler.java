/*
 * Sets the unit type on the drawing target from the record's mask value, passed through unchanged.
 * It needs an AlignmentAttributes record, and any other record makes the cast throw before the
 * drawing target is touched.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.AlignmentAttributes;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class UnitTypeHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        AlignmentAttributes record = (AlignmentAttributes) currentRecord;
        renderer.getSource().setUnitType(record.getMask());
    }
}
