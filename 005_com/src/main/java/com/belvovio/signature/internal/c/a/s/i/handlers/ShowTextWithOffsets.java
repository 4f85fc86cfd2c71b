/*
 * Fills a polygon. The paint is either a solid ARGB colour or a converted brush object, and the
 * points come from the record's stream. A fill mode of 0 or 1 and the record's scale go with them
 * to drawPolygonShaded.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.conversion.PointConverter;
import com.belvovio.signature.internal.emfplus.convert.BrushConverter;
import com.belvovio.signature.internal.c.a.s.i.drawing.Effect;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.MultiFlagRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordBase;

public class ShowTextWithOffsets implements Handler {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        MultiFlagRecord specificRecord = (MultiFlagRecord) record;
        TransformedPaint fillSource;
        // With isFlag15 set, getCount is an ARGB value. Without it, the same count is an unmasked
        // object index, and the object there must be an Effect.
        if (specificRecord.isFlag15()) {
            fillSource = new SolidBrush2(ArgbColor.fromInt(specificRecord.getCount()));
        } else {
            fillSource = BrushConverter.convertBrush((Effect) renderer.getObject2(specificRecord.getCount()));
        }
        // isFlag13 maps to fill mode 1 when true and 0 when false, so only these two values reach
        // drawPolygonShaded.
        int fillMode = specificRecord.isFlag13() ? 1 : 0;
        // isFlag11 is passed as the converter's second flag, and the third flag is fixed at true.
        PointF[] points = PointConverter.convertPoints(specificRecord.getStream(), specificRecord.isFlag11(), true);
        renderer.getSource().drawPolygonShaded(fillSource, points, fillMode, specificRecord.getScale());
    }
}
