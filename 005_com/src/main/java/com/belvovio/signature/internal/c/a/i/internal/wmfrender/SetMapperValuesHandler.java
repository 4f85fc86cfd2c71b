package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.SetMapperFlagsRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.environment.TypeUtils;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper;

/**
 * Represents WMF set mapper values handler.
 */
public class SetMapperValuesHandler extends RecordRenderer {
    /**
     * Renders specified wmf record.
     * @param obj The wmf record.
     * @param boundsOnly If true, only bounds will be rendered.
     * @param context Bounds render context.
     */
    @Override
    public void render(WmfRecord obj, boolean boundsOnly, BoundsRenderContext context) {
        // The mapper flags are stored in the canvas state in both passes. A record that is not a
        // SetMapperFlagsRecord is rejected with InvalidValueException.
        final SetMapperFlagsRecord setMapperFlagsRec = TypeHelper.tryCast(obj, SetMapperFlagsRecord.class);
        if ((setMapperFlagsRec == null)) {
            throw new InvalidValueException(StringHelper.valueOf(new String[]{TypeUtils.typeOf(this).getName(), " don't render object ", TypeUtils.typeOf(obj).getName()}));
        }
        context.getCanvas().getState().setMapperFlags(setMapperFlagsRec.getMapperValues());
    }
}
