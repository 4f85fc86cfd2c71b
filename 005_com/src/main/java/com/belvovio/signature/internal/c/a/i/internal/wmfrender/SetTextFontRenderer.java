/*
 * Uses the bounds of an ExtTextRecord2 as a text rectangle. In bounds mode it adds those bounds to
 * the bounds context and returns. Otherwise it converts them through RectConverter and ImageRect
 * into a float rectangle and sets that as the canvas text rectangle.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextRecord2;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.drawing.ImageRect;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class SetTextFontRenderer extends RecordRenderer {
    /**
     * Set text font to context.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        ExtTextRecord2 extTextRecord = TypeHelper.safeCast(record, ExtTextRecord2.class);
        // Any other record type throws, and the message names both this renderer and the record's
        // class.
        if (extTextRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        if (boundsOnly) {
            // The raw bounds are added without going through RectConverter, so bounds mode
            // measures the record's own coordinates.
            context.includeRect(extTextRecord.getBounds().toRectangle());
            return;
        }
        // The bounds go from rectangle, through RectConverter, into an ImageRect and finally a
        // float rectangle, which is the type setTextRectangle takes.
        context.getCanvas().setTextRectangle(ImageRect.fromRectangle(RectConverter.toRectangle(extTextRecord.getBounds().toRectangle())).toRectangleF());
    }
}
