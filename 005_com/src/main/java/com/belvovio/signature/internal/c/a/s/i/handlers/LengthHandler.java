/*
 * Removes an object from the renderer by passing the record's margin value to deleteObject. Unlike
 * the handlers that read a flag byte, this value is passed unmasked. The record must be a
 * MarginAttributes instance or the cast throws.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.MarginAttributes;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class LengthHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        MarginAttributes record = (MarginAttributes) currentRecord;
        renderer.deleteObject(record.getMargin());
    }
}
