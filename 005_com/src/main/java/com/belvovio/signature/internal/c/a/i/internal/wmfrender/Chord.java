/*
 * Renders a chord record against a bounds-tracking context. A bounds-only pass grows the context
 * by the record's bounding rectangle. A drawing pass converts that rectangle and both points to
 * canvas types and draws the chord. Any other record type raises an exception naming both classes.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.shared.graphics.imaging.fileformats.wmf.objects.ChordRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class Chord extends RecordRenderer {
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        // TypeHelper.cast gives null when the record is not a ChordRecord; the check below turns
        // that into an InvalidValueException before any getter is called.
        ChordRecord cast = TypeHelper.cast(record, ChordRecord.class);
        if (cast == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));
        } else {
            if (boundsOnly) {
                // Only the bounding rectangle is included, not the two points, so the tracked area
                // is the box that holds the chord.
                context.includeRect(cast.getBounds().toRectangle());
            } else {
                context.getCanvas().drawChord(RectConverter.toRectangle(cast.getBounds().toRectangle()).getValue(), PointConverter.toGraphicsPoint(cast.getPoint1().toPoint()).getValue(), PointConverter.toGraphicsPoint(cast.getPoint2().toPoint()).getValue());
            }
        }
    }

}
