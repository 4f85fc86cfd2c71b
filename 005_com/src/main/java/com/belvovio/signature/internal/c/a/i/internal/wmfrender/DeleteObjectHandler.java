/*
 * Takes an ExtCreatePenRecord and puts its log pen into the canvas object table at the record's
 * index. The rectOnly flag is not consulted, so the table is updated during the bounds pass as
 * well as during drawing.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.ExtCreatePenRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;

public class DeleteObjectHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        ExtCreatePenRecord record = TypeHelper.cast(obj, ExtCreatePenRecord.class);
        // A record of any other type ends in InvalidValueException before the table is touched.
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        g.getCanvas().getObjectTable().setObject(record.getIndex(), record.getLogPen());
    }
}
