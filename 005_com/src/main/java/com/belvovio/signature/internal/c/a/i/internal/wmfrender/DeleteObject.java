/*
 * Reads an object index from a SelectObjectRecord and asks RegionFactory to build a region for
 * that index in the current context. It then passes the region to the canvas's combineRegion with
 * mode 5. The boundsOnly flag is not read, so bounds and drawing passes do the same work. Other
 * record types raise InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.bounds.RegionFactory;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.emf.objects.RegionData;
import com.belvovio.signature.internal.fileformats.wmf.objects.SelectObjectRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class DeleteObject extends RecordRenderer {
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context)
    {
        SelectObjectRecord cast = TypeHelper.cast(record, SelectObjectRecord.class);
        if (cast == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));
        } else {
            RegionData region = RegionFactory.buildPolyPolygon(cast.getObjectIndex(), context);
            // When the factory returns null, the combine step is skipped and this record makes no
            // change to the canvas.
            if (region != null) {
                context.getCanvas().combineRegion(5, region);
            }
        }
    }

}
