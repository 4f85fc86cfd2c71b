package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextAlignRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.environment.TypeUtils;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper;

/**
 * Represents a set text align handler
 */
public class SetTextAlignHandler extends RecordRenderer {
    /**
     * Renders a set text align record.
     * @param obj The wmf record.
     * @param boundsOnly If true, only bounds will be rendered.
     * @param context Bounds render context.
     */
    @Override
    public void render(WmfRecord obj, boolean boundsOnly, BoundsRenderContext context) {
        // A record of any other type is rejected with InvalidValueException.
        final SetTextAlignRecord setTxtAlignRec = TypeHelper.tryCast(obj, SetTextAlignRecord.class);
        if ((setTxtAlignRec == null)) {
            throw new InvalidValueException(StringHelper.valueOf(new String[]{TypeUtils.typeOf(this).getName(), " don't render object ", TypeUtils.typeOf(obj).getName()}));
        }
        // The alignment value is stored in the canvas state unchanged. It is applied in both
        // passes so that later records see it.
        context.getCanvas().getState()
            .setTextAlign(
                setTxtAlignRec.getTextAlign());
    }
}
