/*
 * Sets the canvas state's poly fill mode from a SetPolyFillModeRecord, first converting the
 * record's value with FillModeConverter. It does this in both drawing and bounds passes.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.SetPolyFillModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.emfplusconvert.FillModeConverter;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.environment.TypeUtils;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper;

/**
 * Represents set poly fill mode handler
 */
public class SetPolyFillModeHandler extends RecordRenderer {
    /**
     * Renders set poly fill mode.
     * @param obj The wmf record.
     * @param boundsOnly If true, only bounds will be rendered.
     * @param context Bounds render context.
     */
    @Override
    public void render(WmfRecord obj, boolean boundsOnly, BoundsRenderContext context) {
        final SetPolyFillModeRecord setPolyFillModeRec = TypeHelper.tryCast(obj, SetPolyFillModeRecord.class);
        // Any other record type throws InvalidValueException naming this handler and the record's
        // type.
        if ((setPolyFillModeRec == null)) {
            throw new InvalidValueException(StringHelper.valueOf(new String[]{TypeUtils.typeOf(this).getName(), " don't render object ", TypeUtils.typeOf(obj).getName()}));
        }
        // The value is stored only after conversion, so the state holds FillModeConverter's result
        // rather than the raw value read from the file.
        context.getCanvas().getState()
            .setPolyFillMode(
                FillModeConverter.toFillMode(setPolyFillModeRec.getPolyFillMode()));
    }
}
