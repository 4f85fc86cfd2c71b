/*
 * Builds region data for the region index in a RegionBrushRecord and fills that region with the
 * brush the record's brush index names. Both indexes refer to entries reached through the context.
 * RegionFactory first reads the region, then the canvas fills it, and this happens whether or not
 * boundsOnly is set.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.emf.objects.RegionData;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.c.a.i.internal.bounds.RegionFactory;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class SelectClipRegionRenderer extends RecordRenderer {
    /**
     * Select ClipRegion to context.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        RegionBrushRecord regionBrushRecord = TypeHelper.safeCast(record, RegionBrushRecord.class);
        // A record of any other type is refused with an exception naming this renderer and the
        // record's class.
        if (regionBrushRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        // The region is looked up by index on each call, so it must already be in the object table
        // when this record is reached.
        RegionData regionData = RegionFactory.buildPolyPolygon(regionBrushRecord.getRegionIndex(), context);
        // Only the brush index is passed, so the canvas looks up the brush and it must already sit
        // at that index.
        context.getCanvas().fillRegion(regionData, regionBrushRecord.getBrushIndex());
    }
}
