/*
 * Stores the EMF object carried by an EmfObjectHolder record in the canvas object table, keyed by
 * the record's index. It ignores rectOnly, so the table is written in every pass.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.EmfObjectHolder;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;

public class CreateBrushHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        EmfObjectHolder record = TypeHelper.cast(obj, EmfObjectHolder.class);
        // Throws InvalidValueException naming both classes when obj is not an EmfObjectHolder;
        // nothing is stored in that case.
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        g.getCanvas().getObjectTable().setObject(record.getIndex(), record.getEmfObject());
    }
}
