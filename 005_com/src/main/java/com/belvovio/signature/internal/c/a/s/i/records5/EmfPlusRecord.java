/*
 * Base for EMF+ records that can be drawn but not written: write always throws
 * NotImplementedException, and render hands the record to a handler picked by its status.
 */
package com.belvovio.signature.internal.c.a.s.i.records5;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.HandlerRegistry;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.EmfPlusRecordBase;

public abstract class EmfPlusRecord implements MetafileRecord {
    @Override
    public int write(byte[] buffer, int offset) {
        throw new NotImplementedException("Emf+ Record does not implement 'write' method");
    }

    /**
     * The renderer must be an EmfRenderer and the record an EmfPlusRecordBase, or the casts throw
     * ClassCastException. Default rendering hints are applied before the handler runs, so each
     * handler starts from them.
     */
    @Override
    public final void render(GraphicsRenderer graphicsRenderer, Metafile metafile, int index) throws MetafileException {
        ((EmfRenderer) graphicsRenderer).applyDefaultRenderingHints();
        EmfPlusRecordBase record = (EmfPlusRecordBase) this;
        HandlerRegistry.getHandler(record.getStatus()).handle(record, (EmfRenderer) graphicsRenderer, metafile);
    }
}
