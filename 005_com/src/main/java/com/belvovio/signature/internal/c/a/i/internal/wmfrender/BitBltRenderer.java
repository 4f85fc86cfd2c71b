/*
 * Handles a bitmap block-transfer record by either widening the bounds context or painting onto
 * the canvas, depending on the boundsOnly flag. In bounds mode it adds only the destination
 * rectangle, built from the record's origin and size. Otherwise it forwards the DIB data, the
 * destination, the raster operation and the source offset to the canvas.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.fileformats.wmf.objects.BitmapRecord2;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class BitBltRenderer extends RecordRenderer {
    /**
     * Render BitBlt.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        BitmapRecord2 bitmapRecord = TypeHelper.safeCast(record, BitmapRecord2.class);
        // A record of any other type is rejected with an exception naming both this renderer and
        // the record's class, so a wrong dispatch fails loudly instead of drawing nothing.
        if (bitmapRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        if (boundsOnly) {
            // The rectangle starts at the destination origin and uses the record's width and
            // height, so a 10 by 5 bitmap at (3,4) adds the area from (3,4) to (13,9).
            context.includeRect(new Rectangle2(bitmapRecord.getDestBounds().toPoint(), new Size(bitmapRecord.getWidth(), bitmapRecord.getHeight())));
            return;
        }
        // Width and height serve both source and destination, so only the origin of the source
        // bounds is read; the trailing null, 0 and 2 are the same for every record.
        context.getCanvas().bitBlt(bitmapRecord.getDibData(), bitmapRecord.getDestBounds().getX(), bitmapRecord.getDestBounds().getY(), bitmapRecord.getWidth(), bitmapRecord.getHeight(),
                bitmapRecord.getRasterOperation(), bitmapRecord.getSourceBounds().getX(), bitmapRecord.getSourceBounds().getY(),
                null, 0, 2);
    }
}
