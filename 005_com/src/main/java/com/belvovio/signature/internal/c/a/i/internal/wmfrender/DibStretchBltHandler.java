/*
 * Handles a DibStretchBltRecord. During the bounds pass it adds the destination rectangle, built
 * from the record's x and y destination and its destination width and height, to the context's
 * extent. During drawing it passes the record's bitmap data to the canvas's stretched-bitmap draw
 * at the mapped destination point, sized to the destination and using the record's raster
 * operation.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.vendor.graphics.imaging.PointF;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibStretchBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.mapping.PointMapper;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.SizeConverter;

public class DibStretchBltHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        DibStretchBltRecord record = TypeHelper.cast(obj, DibStretchBltRecord.class);
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));
        // For example, destination (5, 5) with size 40 by 30 includes a rectangle reaching x 45
        // and y 35, and drawing is skipped in this pass.
        if (rectOnly) {
            g.includeRect(new Rectangle2(new Point2(record.getXDest(), record.getYDest()), new Size(record.getDestWidth(), record.getDestHeight())));
            return;
        }

        // The point goes through PointMapper before drawing, while the bounds rectangle above uses
        // the raw destination coordinates.
        g.getCanvas().drawStretchedBitmap(record.getBitmapData(), PointMapper.convert(new PointF(record.getXDest(), record.getYDest())).asPoint(), SizeConverter.toSizeF(new Size(record.getDestWidth(), record.getDestHeight())).toFloatSize(), record.getRasterOperation());
    }
}
