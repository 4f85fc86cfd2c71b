/*
 * Accepts a record of any type and does nothing in either pass, leaving the canvas and the bounds
 * context unchanged.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;

public class NoOpRenderer extends RecordRenderer {
    /**
     * NoOperation.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
    }
}
