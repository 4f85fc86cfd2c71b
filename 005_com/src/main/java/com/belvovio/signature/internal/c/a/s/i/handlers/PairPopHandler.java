/*
 * Resizes the drawing target's viewport to the width and height carried in the record. The values
 * go straight to setSize without scaling or checks, and a record that is not SizeAttributes makes
 * the cast throw.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.SizeAttributes;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class PairPopHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        SizeAttributes record = (SizeAttributes) currentRecord;
        renderer.getSource().getViewport().setSize(record.getWidth(), record.getHeight());
    }
}
