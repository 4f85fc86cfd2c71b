/*
 * Takes the position from a SetBkColorRecord, converts it to a graphics point and stores it as the
 * viewport extent of the canvas graphics. This happens in both passes. Other record types raise
 * InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.shared.graphics.imaging.fileformats.wmf.objects.SetBkColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class SetBkColor extends RecordRenderer {
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        SetBkColorRecord cast = TypeHelper.cast(record, SetBkColorRecord.class);
        if (cast == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));
        } else {
            // The converted point replaces the extent outright, unlike the scaling renderers,
            // which derive the new extent from the old one.
            context.getCanvas().getGraphics().setViewportExt(PointConverter.toGraphicsPoint(cast.getPosition().toPoint()).getValue());
        }
    }

}
