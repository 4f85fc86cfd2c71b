/*
 * Sets the canvas drawing state's size from a PolylineRecord. The record's size is wrapped in a
 * new Size, converted through SizeConverter and handed over as a float size. Nothing is drawn, and
 * the same update runs whether or not rectOnly is set.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.fileformats.wmf.objects.PolylineRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.SizeConverter;

public class PolylineHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        PolylineRecord record = TypeHelper.cast(obj, PolylineRecord.class);
        // A record of another type raises InvalidValueException naming this handler's class and
        // the record's class.
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        g.getCanvas().getDrawingState().setSize(SizeConverter.toSize(new Size(record.getSize().copy())).toSizeF());
    }
}
