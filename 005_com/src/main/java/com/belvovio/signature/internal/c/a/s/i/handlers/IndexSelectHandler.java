/*
 * Sets extra spacing on the drawing target from a spacing attributes record.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.SpacingAttributes;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class IndexSelectHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        SpacingAttributes record = (SpacingAttributes) currentRecord;
        // Only the low 8 bits of the spacing value are passed, so it lands between 0 and 255, and
        // a byte of -1 becomes 255.
        renderer.getSource().setExtraSpacing(record.getSpacing() & 0xff);
    }

}
