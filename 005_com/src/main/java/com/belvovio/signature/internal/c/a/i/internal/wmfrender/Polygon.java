/*
 * Handles a single polygon record. In a bounds pass every vertex is added to the context as a
 * point. In a drawing pass the vertex array is converted to canvas points and drawn as one
 * polygon. Records that are not a PolygonRecord raise InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.shared.graphics.imaging.fileformats.wmf.objects.PolygonRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class Polygon extends RecordRenderer {
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        PolygonRecord cast = TypeHelper.cast(record, PolygonRecord.class);
        if (cast == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));
        } else {
            if (boundsOnly) {
                // Each vertex is included on its own, so the bounds cover the vertices themselves;
                // an empty points array adds nothing.
                for (int i = 0; i < cast.getPoints().length; i++) {
                    context.includePoint(cast.getPoints()[i].toPoint());
                }
            } else {
                context.getCanvas().drawPolygon(PointConverter.toPointArray(cast.getPoints()));
            }
        }
    }

}
