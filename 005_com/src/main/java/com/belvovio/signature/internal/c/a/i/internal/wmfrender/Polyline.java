/*
 * Handles a polyline record the same way the polygon renderer handles a polygon, but draws with
 * drawPolyline. A bounds pass adds each point to the context, and a drawing pass converts the
 * point array and draws the line through it. Other record types raise InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.shared.graphics.imaging.fileformats.wmf.objects.PolylineRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class Polyline extends RecordRenderer {
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        PolylineRecord cast = TypeHelper.cast(record, PolylineRecord.class);
        if (cast == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));
        } else {
            if (boundsOnly) {
                // Only the points themselves are added; nothing here widens the area for the pen,
                // and an empty array adds nothing.
                for (int i = 0; i < cast.getPoints().length; i++) {
                    context.includePoint(cast.getPoints()[i].toPoint());
                }
            } else {
                context.getCanvas().drawPolyline(PointConverter.toPointArray(cast.getPoints()));
            }
        }
    }  
    
}
