/*
 * Handles a record read as a WmfClipRect. A bounds-only pass adds its bounding rectangle to the
 * context, and a drawing pass passes that same rectangle, as an image rectangle, to the canvas's
 * createBrush. Records of any other type raise InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.geometry.ImageRect;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfClipRect;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class CreateBrush extends RecordRenderer
{
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) 
    {
        // Only the record's bounds are read in either branch.
        WmfClipRect cast = TypeHelper.cast(record, WmfClipRect.class);
        if (cast == null) 
        {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));
        } 
        else 
        {
            if (boundsOnly) 
            {
                context.includeRect(cast.getBounds().toRectangle());
            } 
            else 
            {
                // The rectangle goes through RectConverter and then ImageRect.fromRect, each
                // unwrapped with getValue, before it reaches the canvas.
                context.getCanvas().createBrush(ImageRect.fromRect(RectConverter.toRectangle(cast.getBounds().toRectangle())).getValue());
            }
        }
    }
}
