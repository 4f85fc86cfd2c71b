/*
 * Handles a record that holds several polygons as a jagged array of points. The bounds pass adds
 * each point of each polygon to the context one by one. The drawing pass converts the whole array
 * with PointConverter.toPointArrays and draws it in a single canvas call. Other record types raise
 * InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.shared.graphics.imaging.fileformats.wmf.objects.PolyPolygonRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class PolyPolygon extends RecordRenderer {
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        PolyPolygonRecord cast = TypeHelper.cast(record, PolyPolygonRecord.class);
        if (cast == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));
        } else {
            if (boundsOnly) {
                // The outer index walks the polygons and the inner index walks the points of
                // polygon i. A polygon with no points adds nothing, and an empty outer array
                // leaves the bounds as they were.
                for (int i = 0; i < cast.getPolyPoints().length; i++) {
                    for (int p = 0; p < cast.getPolyPoints()[i].length; p++) {
                        context.includePoint(cast.getPolyPoints()[i][p].toPoint());
                    }
                }
            } else {
                context.getCanvas().drawPolyPolygon(PointConverter.toPointArrays(cast.getPolyPoints()));
            }
        }
    }
}
