/*
 * Removes one entry from the canvas object table, the counterpart of the renderers that add
 * objects under an index. The flag boundsOnly is not checked, so the table changes the same way in
 * whichever pass is running.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.ObjectIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class DeleteObjectRenderer extends RecordRenderer {
    /**
     * Delete object to context.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        ObjectIndexRecord objectIndexRecord = TypeHelper.safeCast(record, ObjectIndexRecord.class);
        // Only ObjectIndexRecord is accepted, and anything else raises an exception that names
        // both classes.
        if (objectIndexRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        // The index read here must equal the one an earlier add used for the intended object to be
        // removed.
        context.getCanvas().getObjects().deleteObject(objectIndexRecord.getObjectIndex());
    }
}
