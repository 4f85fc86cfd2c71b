/*
 * Passes the saved-state value from a SaveDcRecord to the canvas's restoreDc. Because boundsOnly
 * is ignored, this happens in both passes. Any other record type raises InvalidValueException with
 * both class names.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.SaveDcRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class RestoreDc extends RecordRenderer {
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        SaveDcRecord cast = TypeHelper.cast(record, SaveDcRecord.class);
        if (cast == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));
        } else {
            // The value is handed over unchanged with no range check, so its meaning is set
            // entirely by restoreDc.
            context.getCanvas().restoreDc(cast.getNSavedDc());
        }
    }

}
