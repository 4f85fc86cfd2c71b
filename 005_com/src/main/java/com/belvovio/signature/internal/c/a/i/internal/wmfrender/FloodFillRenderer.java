/*
 * Checks that a record is a ColorOriginRecord and then only emits a warning, leaving the canvas,
 * its object table and the bounds context as they were. Because boundsOnly is ignored, the record
 * adds nothing to the measured bounds and draws nothing in either pass.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.ColorOriginRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class FloodFillRenderer extends RecordRenderer {
    /**
     * Render flood fill.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        ColorOriginRecord colorOrigin = (ColorOriginRecord) TypeHelper.safeCast(record, ColorOriginRecord.class);
        // A record of another class leads to an exception whose message names this renderer and
        // that class.
        if (colorOrigin == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        // The warning is raised on every call, whatever the value of boundsOnly.
        Check.warn("render WmfFloodFill not implemented");
    }
}
