/*
 * Handles a RectClipRecord that carries a bitmap. In the bounds pass it adds a rectangle made of
 * the record's bounds point and its destination width and height to the context's extent. In the
 * drawing pass it wraps the bitmap bits in a new DibBitmapData and draws a region of it at the
 * bounds position. The region starts from the record's source x and y and uses the record's raster
 * operation.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.fileformats.wmf.objects.RectClipRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;

public class StretchDibHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {

        RectClipRecord record = TypeHelper.cast(obj, RectClipRecord.class);
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        if (rectOnly) {
            Rectangle2 rect = new Rectangle2(record.getBounds().copy(), new Size(record.getDestWidth(), record.getDestHeight()));
            g.includeRect(rect);
            return;
        }


        DibBitmapData bitmapData = new DibBitmapData();
        bitmapData.setAData(record.getBitmap().getBits());
        // The trailing null, 0 and 2 are fixed values for this call; every other argument comes
        // from the record.
        g.getCanvas().drawBitmapRegion(bitmapData, record.getBounds().getX(), record.getBounds().getY(), record.getDestWidth(), record.getDestHeight(), record.getRasterOperation(), record.getSource().getX(), record.getSource().getY(), null, 0, 2);
    }

}
