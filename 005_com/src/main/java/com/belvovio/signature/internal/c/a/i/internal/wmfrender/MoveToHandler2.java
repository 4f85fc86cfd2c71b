/*
 * Rebuilds a Size from the x and y of a MoveToRecord's size, converts it to a float size through
 * SizeConverter and passes it to the drawing state's moveTo. There is no rectOnly branch, so the
 * state update happens in the bounds pass too.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.fileformats.wmf.objects.MoveToRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.SizeConverter;

public class MoveToHandler2 extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        MoveToRecord record = TypeHelper.cast(obj, MoveToRecord.class);
        // Any record that is not a MoveToRecord makes this throw before moveTo is called.
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        g.getCanvas().getDrawingState().moveTo(SizeConverter.toSize(new Size(record.getSize().getX(), record.getSize().getY())).toSizeF());
    }
}
