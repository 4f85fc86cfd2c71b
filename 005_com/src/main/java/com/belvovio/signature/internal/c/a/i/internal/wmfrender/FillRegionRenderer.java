/*
 * Frames a region from the canvas object table using a brush from the same table. RegionFactory
 * turns the record's region index into polygon region data, and the canvas then frames that region
 * with the record's width, height and brush index. The boundsOnly flag is not read, so the same
 * canvas call is made in every pass.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.emf.objects.RegionData;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionBrushSizeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.c.a.i.internal.bounds.RegionFactory;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class FillRegionRenderer extends RecordRenderer {
    /**
     * Fill region to context.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        RegionBrushSizeRecord regionBrushSizeRecord = TypeHelper.safeCast(record, RegionBrushSizeRecord.class);
        // Any record that is not a RegionBrushSizeRecord is refused with an exception naming both
        // classes.
        if (regionBrushSizeRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

         // Region data is rebuilt from the index on each call, so it reflects whatever entry the
         // table holds at that moment.
         RegionData regionData = RegionFactory.buildPolyPolygon(regionBrushSizeRecord.getRegionIndex(), context);
        // Only the brush index is passed, not a brush object, so the canvas looks the brush up
        // itself.
        context.getCanvas().frameRegion(regionBrushSizeRecord.getWidth(), regionBrushSizeRecord.getHeight(), regionData, regionBrushSizeRecord.getBrushIndex());
    }
}
