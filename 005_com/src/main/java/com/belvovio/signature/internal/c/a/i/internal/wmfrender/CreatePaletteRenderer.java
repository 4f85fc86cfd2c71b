/*
 * Turns a palette-creation record into a DIB brush and stores it in the canvas object table. The
 * record must be a BrushRecord: its DIB data becomes the brush's data and its index chooses the
 * slot. The boundsOnly flag is not read, so the table is filled during bounds passes as well.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.BrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.brushes.DibBrush;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class CreatePaletteRenderer extends RecordRenderer {
    /**
     * CreatePalette to context.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        BrushRecord brushRecord = TypeHelper.safeCast(record, BrushRecord.class);
        // Records of other types throw, and the message names this renderer and the record's
        // class.
        if (brushRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        DibBrush brush = new DibBrush();
        brush.setDibData(brushRecord.getDibData());

        // Storing under the record's own index lets a later delete record remove this brush by the
        // same number.
        context.getCanvas().getObjects().addObject(brushRecord.getIndex(), brush);
    }
}
