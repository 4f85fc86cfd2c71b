/*
 * Builds a region through RegionFactory from the region index in a RegionIndexRecordB and makes it
 * the canvas's selected region. Both passes do this, because boundsOnly is not read. Other record
 * types raise InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.bounds.RegionFactory;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.emf.objects.RegionData;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionIndexRecordB;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class SelectObject extends RecordRenderer {
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        RegionIndexRecordB cast = TypeHelper.cast(record, RegionIndexRecordB.class);
        if (cast == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));
        } else {
            RegionData region = RegionFactory.buildPolyPolygon(cast.getRegionIndex(), context);
            // Unlike the DeleteObject renderer, this passes the region on without a null check, so
            // a null from the factory reaches selectRegion as it is.
            context.getCanvas().selectRegion(region);
        }
    }

}
