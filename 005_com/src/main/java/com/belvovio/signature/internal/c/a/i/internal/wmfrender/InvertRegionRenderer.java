/*
 * Checks that a record is a RegionIndexRecord and then only emits a warning through Check; no
 * region is read from the object table and nothing is drawn. The bounds context is left alone too,
 * so such a record never affects measured bounds.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.RegionIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class InvertRegionRenderer extends RecordRenderer {
    /**
     * Render invert region.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        RegionIndexRecord regionIndexRecord = (RegionIndexRecord) TypeHelper.safeCast(record, RegionIndexRecord.class);
        // The null check turns a wrong record type into an exception naming this renderer and the
        // record's class.
        if (regionIndexRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        // This runs in both passes, because boundsOnly is not consulted.
        Check.warn("render WmfInvertRegion not implemented");
    }
}
