/*
 * Stores the brush carried by a BrushHolder record in the canvas object table under the record's
 * index. Later records that name that index find this brush. The boundsOnly flag is not consulted,
 * so the table is updated in every pass.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.BrushHolder;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class SelectObjectRenderer extends RecordRenderer {
    /**
     * Select object to context.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        BrushHolder brushHolder = TypeHelper.safeCast(record, BrushHolder.class);
        // Anything that is not a BrushHolder causes an exception whose message names both classes.
        if (brushHolder == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        // The brush is stored as the record returns it, whereas the palette renderer builds a new
        // DibBrush.
        context.getCanvas().getObjects().addObject(brushHolder.getIndex(), brushHolder.getBrush());
    }
}
