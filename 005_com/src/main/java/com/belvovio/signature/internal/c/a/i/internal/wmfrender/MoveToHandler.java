/*
 * Handles a point record, which must be a SetBkColorRecord. In a bounds pass its point only grows
 * the context's bounds; otherwise a pixel is set on the canvas at that point.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.SetBkColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.environment.TypeUtils;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.geometry.PointF;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper;

/**
 * Represents move to handler
 */
public class MoveToHandler extends RecordRenderer {
    /**
     * Renders move to record.
     * @param obj The wmf record.
     * @param boundsOnly If true, only bounds will be rendered.
     * @param context Bounds render context.
     */
    @Override
    public void render(WmfRecord obj, boolean boundsOnly, BoundsRenderContext context) {
        // Any other record type throws InvalidValueException naming this handler and the record's
        // type.
        final SetBkColorRecord p = TypeHelper.tryCast(obj, SetBkColorRecord.class);
        if ((p == null)) {
            throw new InvalidValueException(StringHelper.valueOf(new String[]{TypeUtils.typeOf(this).getName(), " don't render object ", TypeUtils.typeOf(obj).getName()}));
        }
        if (boundsOnly) {
            // Returning here keeps the bounds pass from drawing. The context applies the canvas
            // transform to the point, while the drawing path below only passes the point through
            // converters.
            context.includePoint(p.getPoint().copy());
            return;
        }

        context.getCanvas().setPixel(PointF.fromGraphicsPoint(PointConverter.toGraphicsPoint(p.getPoint().copy())).convert());
    }
}
