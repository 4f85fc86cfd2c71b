/*
 * Draws an arc from a WindowPointPairRecord. The bounds rectangle is converted to a float
 * rectangle, the record's two points are converted to float points, and all three are passed to
 * the canvas's drawArc. In the bounds pass only the rectangle is added to the extent.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.WindowPointPairRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.points.PointConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;

public class ExtTextOutHandler extends RecordRenderer {

    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        WindowPointPairRecord record = TypeHelper.cast(obj, WindowPointPairRecord.class);
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        // The two points play no part in the extent; only the bounds rectangle counts here.
        if (rectOnly) {
            g.includeRect(record.getBounds().copyRectangle());
            return;
        }
        // The order of the last two arguments matters: the record's second point is passed before
        // its first, so keep them in this order when editing the call.
        g.getCanvas().drawArc(RectConverter.toRectangle(record.getBounds().copyRectangle()).toRectangleF(), PointConverter.toGraphicsPoint(record.getPoint2().copy()).toPointF(), PointConverter.toGraphicsPoint(record.getPoint1().copy()).toPointF());
    }
}
