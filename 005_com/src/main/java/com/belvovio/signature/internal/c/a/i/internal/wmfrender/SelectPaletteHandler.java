/*
 * Takes a CreatePatternBrushRecord and stores its log brush in the canvas object table under the
 * record's index. It draws nothing and does not look at rectOnly, so the entry is set in every
 * pass.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.CreatePatternBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;

public class SelectPaletteHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        CreatePatternBrushRecord record = TypeHelper.cast(obj, CreatePatternBrushRecord.class);
        // Inputs of other types stop here with InvalidValueException, leaving the object table
        // unchanged.
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        g.getCanvas().getObjectTable().setObject(record.getIndex(), record.getLogBrush());
    }
}
