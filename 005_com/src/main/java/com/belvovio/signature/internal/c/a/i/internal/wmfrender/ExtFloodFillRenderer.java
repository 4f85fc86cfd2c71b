/*
 * Checks that a record is a FloodFillRecord and then only emits a warning through Check; the
 * canvas, its object table and the bounds context stay untouched. Because boundsOnly is never
 * read, both passes behave the same way and add no area for this record.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.FloodFillRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class ExtFloodFillRenderer extends RecordRenderer {
    /**
     * Render ext flood fill.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        FloodFillRecord floodFillRecord = (FloodFillRecord) TypeHelper.safeCast(record, FloodFillRecord.class);
        // A mismatched record type stops rendering with an exception that names this renderer and
        // the offending class.
        if (floodFillRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        // The warning is emitted once per record, so a metafile with many such records produces
        // one warning for each.
        Check.warn("render WmfExtFloodFill not implemented.");
    }
}
