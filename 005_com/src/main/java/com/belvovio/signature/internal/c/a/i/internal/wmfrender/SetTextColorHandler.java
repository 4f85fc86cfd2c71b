package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfSetTextColor;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.environment.TypeUtils;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper;

/**
 * Represents set text color handler.
 */
public class SetTextColorHandler extends RecordRenderer {
    /**
     * Renders set text color record.
     * @param obj The WMF object.
     * @param boundsOnly If true, only bounds will be rendered.
     * @param context Bounds render context.
     */
    @Override
    public void render(WmfRecord obj, boolean boundsOnly, BoundsRenderContext context) {
        // A record of any other type is rejected with InvalidValueException.
        final WmfSetTextColor setTextColorRecord = TypeHelper.tryCast(obj, WmfSetTextColor.class);
        if ((setTextColorRecord == null)) {
            throw new InvalidValueException(StringHelper.valueOf(new String[]{TypeUtils.typeOf(this).getName(), " don't render object ", TypeUtils.typeOf(obj).getName()}));
        }
        // The color reference is stored in the canvas state unchanged. It is applied in both the
        // measuring and drawing passes.
        context.getCanvas().getState().setTextColor(setTextColorRecord.getColorRef());
    }
}
