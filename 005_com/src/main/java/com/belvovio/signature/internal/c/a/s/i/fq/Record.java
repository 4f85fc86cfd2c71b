/*
 * Abstract base for metafile records that splits each record into a body, sized and parsed by
 * subclasses, and an 8-byte header counted in getRecordType. The interface's processRecord casts
 * the renderer to MetafileRenderer, applies its rendering hints, then calls a protected overload
 * that does nothing unless a subclass overrides it.
 */
package com.belvovio.signature.internal.c.a.s.i.fq;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.MetafileRenderer;
import com.belvovio.signature.internal.c.a.s.i.graphics.Renderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

import java.io.IOException;

public abstract class Record implements MetafileRecord
{
    public abstract void readBody(final byte[] bytes, final int offset, final int length) throws MetafileException, IOException;
    
    public abstract int getBodySize();
    
    /** Body size plus the 8-byte record header. */
    @Override
    public int getRecordType() {
        // For example, a 4-byte body gives 12.
        return 8 + this.getBodySize();
    }

    @Override
    public void processRecord(final Renderer formatProvider, final Metafile metafile, final int value) throws MetafileException {
        // Throws ClassCastException when formatProvider is not a MetafileRenderer.
        final MetafileRenderer recordHandler = (MetafileRenderer)formatProvider;
        recordHandler.applyRenderingHints();
        this.processRecord(recordHandler, metafile, value);
    }
    
    protected void processRecord(final MetafileRenderer recordHandler, final Metafile metafile, final int value) throws MetafileException {
    }
}
