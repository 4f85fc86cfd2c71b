/*
 * Ignores the record's contents and re-applies the pending clip on the renderer's source, using
 * the clip mode that source already reports, so the outcome depends only on state left by earlier
 * records.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

/**
 * Handler for ReplayState operations.
 */
public class ReplayStateHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        // Apply pending clip
        int clipMode = renderer.getSource().getClipMode();
        renderer.getSource().applyPendingClip(clipMode);
    }
}
