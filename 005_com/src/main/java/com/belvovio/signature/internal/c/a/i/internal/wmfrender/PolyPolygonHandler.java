/*
 * Handles a PointPairRecord in two steps. It draws a poly-polygon on the canvas from the record's
 * bounds rectangle and two points, then fills the path using the first point. In the bounds pass
 * it only adds the bounds rectangle to the context's extent and draws nothing.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.PointPairRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.points.PointConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.drawing.GraphicsPoint;

public class PolyPolygonHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        PointPairRecord record = TypeHelper.cast(obj, PointPairRecord.class);
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        if (rectOnly) {
            g.includeRect(record.getBounds().copyRectangle());
            return;
        }
        // The first point is converted once and reused: it is the last drawPolyPolygon argument
        // and the fillPath argument.
        GraphicsPoint point1 = PointConverter.toGraphicsPoint(record.getPoint1().copy()).toPointF();
        g.getCanvas().drawPolyPolygon(RectConverter.toRectangle(record.getBounds().copyRectangle()).toRectangleF(), PointConverter.toGraphicsPoint(record.getPoint2().copy()).toPointF(), point1.toPointF());
        // The fill is issued after the draw call, on the same canvas.
        g.getCanvas().fillPath(point1.toPointF());
    }
}
