package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;

/**
 * Represents empty rendering of a WMF record.
 */
public class NoOpHandler extends RecordRenderer {
    /**
     * Renders the specified object.
     * @param obj The WMF object.
     * @param boundsOnly If true, only bounds will be rendered.
     * @param context Bounds render context.
     */
    @Override
    public void render(WmfRecord obj, boolean boundsOnly, BoundsRenderContext context) {
    }
}
