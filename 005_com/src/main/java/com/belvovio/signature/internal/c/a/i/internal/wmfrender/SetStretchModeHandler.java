package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.SetStretchBltModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.environment.TypeUtils;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper;

/**
 * Represents set stretch mode handler.
 */
public class SetStretchModeHandler extends RecordRenderer {
    /**
     * Renders the specified wmf object.
     * @param obj The WMF object.
     * @param boundsOnly If true, only bounds will be rendered.
     * @param context Bounds render context.
     */
    @Override
    public void render(WmfRecord obj, boolean boundsOnly, BoundsRenderContext context) {
        // A record of any other type is rejected with InvalidValueException.
        final SetStretchBltModeRecord setStretchBltRec = TypeHelper.tryCast(obj, SetStretchBltModeRecord.class);
        if ((setStretchBltRec == null)) {
            throw new InvalidValueException(StringHelper.valueOf(new String[]{TypeUtils.typeOf(this).getName(), " don't render object ", TypeUtils.typeOf(obj).getName()}));
        }
        // The stretch mode is applied even when boundsOnly is set, so the canvas state follows the
        // record order in every pass.
        context.getCanvas().getState().setStretchMode(setStretchBltRec.getStretchMode());
    }
}
