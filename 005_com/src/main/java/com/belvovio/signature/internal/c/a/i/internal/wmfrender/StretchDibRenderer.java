/*
 * Handles a stretch-blit record. In bounds mode it adds the destination rectangle to the bounds
 * context. Otherwise it passes the DIB data, the destination origin and size, and the raster
 * operation to the canvas's stretchDib. No source coordinates are read here, so only the
 * destination geometry shapes either result.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.wmf.objects.StretchBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.drawing.BezierPoint;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.drawing.RenderContext;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class StretchDibRenderer extends RecordRenderer {
    /**
     * Render WmfStretchBlt.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        StretchBltRecord stretchBltRecord = TypeHelper.safeCast(record, StretchBltRecord.class);
        // A record that is not a StretchBltRecord is refused with an exception naming this
        // renderer and the record's class.
        if (stretchBltRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        if (boundsOnly) {
            // The rectangle is built from origin and size, so a 40 by 20 destination at (5,5) adds
            // the area from (5,5) to (45,25).
            context.includeRect(new Rectangle2(stretchBltRecord.getXDest(), stretchBltRecord.getYDest(), stretchBltRecord.getDestWidth(), stretchBltRecord.getDestHeight()));
            return;
        }
        // The origin goes into a BezierPoint and the size into a RenderContext, the types
        // stretchDib takes, and the raster operation is passed on as the record holds it.
        context.getCanvas().stretchDib(stretchBltRecord.getDibData(), new BezierPoint(stretchBltRecord.getXDest(), stretchBltRecord.getYDest()),
                new RenderContext(stretchBltRecord.getDestWidth(), stretchBltRecord.getDestHeight()),
                stretchBltRecord.getRasterOperation());
    }
}
