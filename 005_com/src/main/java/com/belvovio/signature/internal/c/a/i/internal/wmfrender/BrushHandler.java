/*
 * Applies a BrushRecord during metafile playback. In the bounds pass it adds the record's bounds
 * point to the context's extent; otherwise it sets the canvas drawing state's brush origin from
 * that point. The input is cast first, and any other record type is rejected with an exception.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.wmf.objects.BrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.points.PointConverter;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.drawing.GraphicsPoint;

public class BrushHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        BrushRecord record = TypeHelper.cast(obj, BrushRecord.class);
        // A null cast result means obj is not a BrushRecord, so this throws InvalidValueException
        // naming this handler's class and the record's class.
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        // In the bounds pass only the point is added to the extent, and the drawing state is left
        // untouched.
        if (rectOnly) {
            g.includePoint(record.getBounds().copy());
            return;
        }

        g.getCanvas().getDrawingState().setBrushOrigin(GraphicsPoint.fromPoint(PointConverter.toGraphicsPoint(record.getBounds().copy())).asPoint());
    }
}
