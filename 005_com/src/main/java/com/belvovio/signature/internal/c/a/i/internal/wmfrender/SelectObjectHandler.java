/*
 * Takes a PatternBrushRecord and stores its log palette in the canvas object table at the record's
 * index. No drawing happens and rectOnly is ignored, so the table entry is written in both the
 * bounds pass and the drawing pass.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.PatternBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;

public class SelectObjectHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        PatternBrushRecord record = TypeHelper.cast(obj, PatternBrushRecord.class);
        // The table is written only after the cast succeeds; any other record type throws here.
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        g.getCanvas().getObjectTable().setObject(record.getIndex(), record.getLogPalette());
    }
}
