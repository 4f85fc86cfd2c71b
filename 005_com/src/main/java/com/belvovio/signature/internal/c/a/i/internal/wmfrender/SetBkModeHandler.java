/*
 * Copies the draw mode of a SetRop2Record into the canvas state's Rop2 setting.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.SetRop2Record;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.environment.TypeUtils;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper;

public class SetBkModeHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean boundsOnly, BoundsRenderContext context) {
        // Any other record type throws InvalidValueException. The state is also updated in bounds
        // passes, because boundsOnly is never consulted.
        final SetRop2Record selectClipRegionRec = TypeHelper.tryCast(obj, SetRop2Record.class);
        if ((selectClipRegionRec == null)) {
            throw new InvalidValueException(StringHelper.valueOf(new String[]{TypeUtils.typeOf(this).getName(), " don't render object ", TypeUtils.typeOf(obj).getName()}));
        }
        context.getCanvas().getState().setRop2(selectClipRegionRec.getDrawMode());
    }
}
