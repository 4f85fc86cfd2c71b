/*
 * Applies a TextJustificationRecord to the canvas drawing state. It first adds a new IntPair built
 * with no arguments to the state, then sets the break count and break extra on the state's pen
 * object from the record. It does not check rectOnly, so both updates happen in every pass.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.TextJustificationRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfrender.IntPair;

public class TextJustificationHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        TextJustificationRecord record = TypeHelper.cast(obj, TextJustificationRecord.class);
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        g.getCanvas().getDrawingState().addPair(new IntPair());
        // Both values are set on the object returned by getPenObject, which is fetched separately
        // for each setter.
        g.getCanvas().getDrawingState().getPenObject().setBreakCount(record.getBreakCount());
        g.getCanvas().getDrawingState().getPenObject().setBreakExtra(record.getBreakExtra());
    }
}
