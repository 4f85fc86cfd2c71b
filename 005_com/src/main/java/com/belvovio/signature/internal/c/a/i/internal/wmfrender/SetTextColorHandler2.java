/*
 * Converts a TextColorRecord's size value to a float point with PointConverter and stores it as
 * the text color in the canvas drawing state. There is no rectOnly check, so this runs the same
 * way in the bounds pass and the drawing pass.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.TextColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.points.PointConverter;

public class SetTextColorHandler2 extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        TextColorRecord record = TypeHelper.cast(obj, TextColorRecord.class);
        // A failed cast throws InvalidValueException with both class names and leaves the drawing
        // state unchanged.
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        g.getCanvas().getDrawingState().setTextColor(PointConverter.toGraphicsPoint(record.getSize().copy()).toPointF());
    }
}
