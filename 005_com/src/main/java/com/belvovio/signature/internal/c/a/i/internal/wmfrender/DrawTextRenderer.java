/*
 * Draws a straight line from the canvas's current position to the point stored in a text-position
 * record, then makes that point the new current position. In bounds mode it only adds the record's
 * point to the bounds context, so the start of the line is not included there. Drawing mode
 * converts the point to graphics coordinates before using it.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.wmf.objects.TextPositionRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.drawing.PointF;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;

public class DrawTextRenderer extends RecordRenderer {
    /**
     * Draw line from the current position to the record's point and move the current position there.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        TextPositionRecord textPositionRecord = TypeHelper.safeCast(record, TextPositionRecord.class);
        if (textPositionRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        if (boundsOnly) {
            // Only the end point is added, so for a line from (0,0) to (20,10) only (20,10) widens
            // the bounds.
            context.includePoint(textPositionRecord.getPosition().toPoint());
            return;
        }

        // The converted point is copied so the local value does not share state with the
        // converter's result.
        PointF point = PointConverter.toGraphicsPoint(textPositionRecord.getPosition().toPoint()).copy();

        // The line must be drawn before the position is updated, because its start is read from
        // the current position.
        context.getCanvas().drawLine(context.getCanvas().getState().getCurrentPosition().toDrawingPoint(), PointF.convert(point).toDrawingPoint());

        // A further copy is stored, so later changes to the local point cannot alter the canvas
        // state.
        context.getCanvas().setCurrentPosition(point.copy());
    }
}
