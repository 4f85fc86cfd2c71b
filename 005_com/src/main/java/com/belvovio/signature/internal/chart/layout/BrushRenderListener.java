/*
 * Exception filter that accepts every SignatureException. For a WrappedException, and only when a
 * brush holder with non-null brush data is present, it first passes that data to a new IndexedName
 * built with a rendering-failure message and an index of 1.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.errors2.ExceptionFilter;
import com.belvovio.signature.internal.c.a.s.i.errors2.SignatureException;
import com.belvovio.signature.internal.c.a.s.i.errors2.WrappedException;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.IndexedName;

class BrushRenderListener implements ExceptionFilter {
    private final BrushHolder brushHolder;

    public BrushRenderListener(BrushHolder brushHolder) {
        this.brushHolder = brushHolder;
    }

    @Override
    public boolean matches(SignatureException e) {
        if (e instanceof WrappedException && this.brushHolder != null && this.brushHolder.getBrushData() != null) {
            new IndexedName("Brush data cannot be rendered", 1).accept(this.brushHolder.getBrushData());
        }
        return true;
    }
}
