/*
 * Sets the canvas background colour from a SetBkColorRecord. The value starts as the record's
 * bounds, becomes a rectangle, passes through RectConverter and then toInternal, and the result
 * goes to the canvas. The flag boundsOnly is not checked, so the canvas state changes in both
 * passes.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.wmf.objects.SetBkColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class SetBkColorRenderer extends RecordRenderer {
    /**
     * Set BK color to context.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        SetBkColorRecord bkColorRecord = TypeHelper.safeCast(record, SetBkColorRecord.class);
        // The cast returns null for any other record type, and that case raises an exception
        // naming both classes.
        if (bkColorRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        // The conversions run in a fixed order, and each step takes the type the step before
        // returns, ending in the internal form the setter accepts.
        context.getCanvas().setBackgroundColor(RectConverter.toRectangle(bkColorRecord.getBounds().toRectangle()).toInternal());
    }
}
