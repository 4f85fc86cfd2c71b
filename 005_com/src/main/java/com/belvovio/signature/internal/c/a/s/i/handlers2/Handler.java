/*
 * Contract for processing one metafile record: an implementation receives the record, the renderer
 * to draw with and the owning metafile, and may throw MetafileException.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

public interface Handler {
    void handle(MetafileRecord record, EmfRenderer emfRenderer, Metafile metafile) throws MetafileException;
}
