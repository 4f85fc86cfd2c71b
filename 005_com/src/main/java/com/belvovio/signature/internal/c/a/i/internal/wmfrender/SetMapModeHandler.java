/*
 * Copies a SetMapModeRecord's map mode into the canvas state, replacing the value that render
 * seeded from the header. Other record types throw InvalidValueException, and bounds passes update
 * the state the same way.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.SetMapModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.environment.TypeUtils;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper;

public class SetMapModeHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean boundsOnly, BoundsRenderContext context) {
        final SetMapModeRecord setMapModeRec = TypeHelper.tryCast(obj, SetMapModeRecord.class);
        if ((setMapModeRec == null)) {
            throw new InvalidValueException(StringHelper.valueOf(new String[]{TypeUtils.typeOf(this).getName(), " don't render object ", TypeUtils.typeOf(obj).getName()}));
        }
        context.getCanvas().getState().setMapMode(setMapModeRec.getMapMode());
    }
}
