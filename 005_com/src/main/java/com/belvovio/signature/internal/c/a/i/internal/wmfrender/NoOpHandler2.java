package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;

/**
 * Accepts any record type and leaves both the bounds and the canvas state unchanged, in either
 * pass.
 */
public class NoOpHandler2 extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        // We should do nothing here, just skip it.
    }
}
