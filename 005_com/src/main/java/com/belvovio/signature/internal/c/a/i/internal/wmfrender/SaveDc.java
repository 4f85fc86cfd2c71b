/*
 * Saves the canvas graphics state on every call without reading the record or the boundsOnly flag,
 * so no record type check takes place.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class SaveDc extends RecordRenderer 
{
    @Override
    public void render(WmfRecord record, boolean isBoundsOnly, BoundsRenderContext renderContext) 
    {
        renderContext.getCanvas().getGraphics().save();
    }
}
