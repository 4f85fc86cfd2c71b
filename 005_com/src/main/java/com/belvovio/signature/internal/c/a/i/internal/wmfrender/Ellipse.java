/*
 * Handles a record read as a WindowSizeRecord. A bounds-only pass adds its bounding rectangle to
 * the context. A drawing pass draws an ellipse from that rectangle together with a size built from
 * the record's width and height. A record of another type raises InvalidValueException naming this
 * renderer and the record class.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.geometry.ImageRect;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.SizeConverter;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.WindowSizeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class Ellipse extends RecordRenderer 
{
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) 
    {
        WindowSizeRecord cast = TypeHelper.cast(record, WindowSizeRecord.class);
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
                // The second argument is a Size of the record's width and height, kept separate
                // from the bounds rectangle. Both go through their converters and are unwrapped
                // with getValue before drawEllipse gets them.
                context.getCanvas().drawEllipse(ImageRect.fromRect(RectConverter.toRectangle(cast.getBounds().toRectangle())).getValue(), SizeConverter.toSizeF(new Size(cast.getWidth(), cast.getHeight())).getValue());
            }
        }
    }
}
