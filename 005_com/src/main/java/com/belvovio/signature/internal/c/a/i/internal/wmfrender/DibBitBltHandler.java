/*
 * Handles a DibBitBltRecord in two modes. In the bounds pass it widens the context's extent by a
 * rectangle built from the record's bounds point and its destination width and height. In the
 * drawing pass it wraps the record's bitmap bits in a fresh DibBitmapData and draws them at the
 * mapped point, scaled to the destination size with the record's raster operation.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.mapping.PointMapper;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.SizeConverter;

public class DibBitBltHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        DibBitBltRecord record = TypeHelper.cast(obj, DibBitBltRecord.class);
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        // For example, a bounds point of (10, 20) with a 100 by 50 destination adds the rectangle
        // spanning x 10 to 110 and y 20 to 70, and nothing is drawn.
        if (rectOnly) {
            g.includeRect(new Rectangle2(record.getBounds().copy(), new Size(record.getDestWidth(), record.getDestHeight())));
            return;
        }

        // Only the pixel bits are set on the new DibBitmapData; no header is attached here.
        DibBitmapData bitmapData = new DibBitmapData();
        bitmapData.setAData(record.getBitmap().getBits());
        g.getCanvas().drawBitmap(bitmapData, PointMapper.convert(Point2.copy(record.getBounds())), SizeConverter.toSizeF(new Size(record.getDestWidth(), record.getDestHeight())), record.getRasterOperation());
    }
}
