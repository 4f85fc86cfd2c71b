/*
 * Sets the canvas text colour from a TextRecord. The record's bounds are converted to a rectangle,
 * passed through RectConverter and toInternal, and then given to the canvas. Since boundsOnly is
 * ignored, the text colour is updated in both passes.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.TextRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class SetTextColorRenderer extends RecordRenderer {
    /**
     * Set text color to context.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        TextRecord textRecord = TypeHelper.safeCast(record, TextRecord.class);
        // A record that is not a TextRecord is rejected with an exception naming this renderer and
        // the record's class.
        if (textRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        // The conversions form the same chain the background colour renderer uses, ending in the
        // internal form passed to setTextColor.
        context.getCanvas().setTextColor(RectConverter.toRectangle(textRecord.getBounds().toRectangle()).toInternal());
    }
}
