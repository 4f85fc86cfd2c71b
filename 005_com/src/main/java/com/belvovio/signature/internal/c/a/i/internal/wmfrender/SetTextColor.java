/*
 * Converts the position in a SetTextColorRecord to a graphics point and passes it to setTextColor
 * on the canvas graphics, in bounds and drawing passes alike. Other record types raise
 * InvalidValueException naming this renderer and the record class.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.shared.graphics.imaging.fileformats.wmf.objects.SetTextColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class SetTextColor extends RecordRenderer {
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        SetTextColorRecord cast = TypeHelper.cast(record, SetTextColorRecord.class);
        if (cast == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));
        } else {
            // The value reaches setTextColor as a graphics point built from getPosition, through
            // the same PointConverter step that the SetBkColor renderer uses.
            context.getCanvas().getGraphics().setTextColor(PointConverter.toGraphicsPoint(cast.getPosition().toPoint()).getValue());
        }
    }

}
