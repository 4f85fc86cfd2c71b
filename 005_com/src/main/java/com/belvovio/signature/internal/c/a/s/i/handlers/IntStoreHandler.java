/*
 * Stores a record's gradient in the renderer through putObject, under the slot named by the
 * record's flag byte.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.BorderAttributes;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class IntStoreHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        BorderAttributes record = (BorderAttributes) currentRecord;
        // Masking keeps the slot between 0 and 255, so a byte of -2 stores into slot 254.
        renderer.putObject(record.flagByte() & 0xFF, record.getGradient());
    }
}
