/*
 * Calls the canvas's setRelAbs for every record, ignoring both the record contents and the
 * boundsOnly flag, so no type check is done.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class SetRelAbs extends RecordRenderer
{
    @Override
    public void render(WmfRecord record, boolean isBoundsOnly, BoundsRenderContext renderContext)
    {
        renderContext.getCanvas().setRelAbs();
    }
}
