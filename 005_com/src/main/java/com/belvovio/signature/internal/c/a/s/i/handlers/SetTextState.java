/*
 * Copies two text settings from one record to the renderer source: the integer indent, and the
 * float spacing, which is applied as horizontal scaling.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.PaddingAttributes;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordBase;

public class SetTextState implements Handler {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        PaddingAttributes specificRecord = (PaddingAttributes) record;
        int indent = specificRecord.getIndent();
        float space = specificRecord.getSpacing();
        // The spacing value goes to setHorizontalScaling and not to a spacing setter. Both values
        // are read first, and the setters then run indent first.
        renderer.getSource().setTextIndent(indent);
        renderer.getSource().setHorizontalScaling(space);
    }
}
