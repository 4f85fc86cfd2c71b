/*
 * Accepts an escape record and only reports a diagnostic warning; nothing is drawn and the bounds
 * context stays unchanged in either pass. The type check still runs first, so a record of the
 * wrong class is rejected with an exception instead of only producing a warning.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.EscapeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class EscapeRenderer extends RecordRenderer {
    /**
     * Render escape.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        EscapeRecord escapeRecord = (EscapeRecord) TypeHelper.safeCast(record, EscapeRecord.class);
        // A null result from the cast means the record is not an EscapeRecord, and this is
        // reported with both class names.
        if (escapeRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        // The warning is issued on every call, bounds-only passes included, because boundsOnly is
        // never consulted.
        Check.warn("render WmfEscape not implemented.");
    }
}
