/*
 * Moves the canvas's current position to the point in a move-to record without drawing anything.
 * The line renderer here starts its lines from that position, so the order of records matters. The
 * call runs in both passes because boundsOnly is not checked.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.wmf.objects.MoveToRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class MoveToRenderer extends RecordRenderer {
    /**
     * Render move to.
     *
     * @param record The wmf record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        MoveToRecord moveToRecord = TypeHelper.safeCast(record, MoveToRecord.class);
        // Records that are not MoveToRecord are rejected with an exception naming both classes.
        if (moveToRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        // The coordinates are passed separately, so a record at (15,7) makes (15,7) the start of
        // the next line.
        context.getCanvas().moveTo(moveToRecord.getPosition().getX(), moveToRecord.getPosition().getY());
    }
}
