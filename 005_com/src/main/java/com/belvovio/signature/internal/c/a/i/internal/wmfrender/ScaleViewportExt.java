/*
 * Scales the viewport extent of the canvas graphics by the numerator and denominator pairs in a
 * ScaleRatioRecord, in both passes. It works on a copy of the current extent and stores a further
 * copy back, so the object the graphics held is not changed in place. Other record types raise
 * InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.geometry.MarkerOrientation;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.ScaleRatioRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class ScaleViewportExt extends RecordRenderer {
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        ScaleRatioRecord cast = TypeHelper.cast(record, ScaleRatioRecord.class);
        if (cast == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));
        } else {
            MarkerOrientation orientation = context.getCanvas().getGraphics().getViewportExt().copy();
            // The multiply runs before the divide, so an X of 1000 with XNum 3 and XDenom 4 gives
            // 3000 / 4 = 750; Y is scaled the same way by its own pair.
            orientation.setX(orientation.getX() * cast.getXNum() / cast.getXDenom());
            orientation.setY(orientation.getY() * cast.getYNum() / cast.getYDenom());
            context.getCanvas().getGraphics().setViewportExt(orientation.copy());
        }
    }

}
