/*
 * Converts a ColorRecord's size value to a float point and stores it in the canvas drawing state
 * as the color point. Unlike the bounds-aware handlers it has no rectOnly branch, so the state is
 * updated in both the bounds pass and the drawing pass.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.ColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.points.PointConverter;

public class ColorRecordHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        ColorRecord record = TypeHelper.cast(obj, ColorRecord.class);
        // A non-ColorRecord input throws InvalidValueException before any state changes.
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        g.getCanvas().getDrawingState().setColorPoint(PointConverter.toGraphicsPoint(record.getSize().copy()).toPointF());
    }
}
