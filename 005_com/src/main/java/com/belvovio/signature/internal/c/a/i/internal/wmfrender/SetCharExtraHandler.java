package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextCharExtraRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.environment.TypeUtils;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper;

/**
 * Represents a set char extra handler.
 */
public class SetCharExtraHandler extends RecordRenderer {
    /**
     * Renders the specified object
     * @param obj The WMF object.
     * @param boundsOnly If true, only bounds will be rendered.
     * @param context Bounds render context.
     */
    @Override
    public void render(WmfRecord obj, boolean boundsOnly, BoundsRenderContext context) {
        // A record of any other type is rejected with InvalidValueException.
        final SetTextCharExtraRecord charExtraRecord = TypeHelper.tryCast(obj, SetTextCharExtraRecord.class);
        if ((charExtraRecord == null)) {
            throw new InvalidValueException(StringHelper.valueOf(new String[]{TypeUtils.typeOf(this).getName(), " don't render object ", TypeUtils.typeOf(obj).getName()}));
        }
        // The spacing is set on the canvas itself and not on its state object. It is applied even
        // when boundsOnly is set.
        context.getCanvas().setCharSpacing(charExtraRecord.getCharExtra());
    }
}
