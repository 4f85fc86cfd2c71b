/*
 * Reads an object index from a DeleteObjectIndexRecord and removes that entry from the canvas's
 * object table. The boundsOnly flag is not checked, so the removal runs in both passes and later
 * records in either pass see the table without that object.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.DeleteObjectIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class RealizePalette extends RecordRenderer {
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        DeleteObjectIndexRecord cast = TypeHelper.cast(record, DeleteObjectIndexRecord.class);
        if (cast == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));
        } else {
            // The index is passed to deleteObject exactly as read, with no range check here.
            context.getCanvas().getObjects().deleteObject(cast.getObjectIndex());
        }
    }

}
